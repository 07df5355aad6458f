/*
 * Marker interface with no members, giving implementing state types one shared supertype.
 */
package com.tallaria.pov.shared_ui.arch.state

interface UIState
