/*
 * Marker type for the one-shot effects that view models dispatch.
 */
package com.tallaria.pov.commons.core.ui

interface Effect
