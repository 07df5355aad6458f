/*
 * Marker type for the screen state that a view model holds and exposes.
 */
package com.tallaria.pov.commons.core.ui

interface State
