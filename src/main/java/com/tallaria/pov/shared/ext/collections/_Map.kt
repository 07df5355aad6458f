/*
 * Returns the value cast to R, or null when the cast throws.
 */
package com.tallaria.pov.shared.ext.collections

inline fun <reified R> Map<String, *>.getTypedValue(key: String): R? {
    return try {
        this[key] as R
    } catch (error: Throwable) {
        null
    }
}
