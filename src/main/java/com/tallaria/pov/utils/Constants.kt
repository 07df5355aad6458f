/*
 * Defines one compile-time constant, 50, inside a singleton object.
 */
package com.tallaria.pov.utils

object Constants {
    const val DEFAULT_PAGE_MAX_SIZE = 50
}
