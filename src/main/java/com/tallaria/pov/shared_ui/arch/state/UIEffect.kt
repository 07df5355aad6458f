/*
 * Marker interface with no members; implementing types share it only as a common supertype.
 */
package com.tallaria.pov.shared_ui.arch.state

interface UIEffect
