/*
 * Boolean helpers for nullable receivers: null counts as false, and ifTrue and ifFalseOrNull
 * return the receiver for chaining.
 */
package com.tallaria.pov.shared.ext.types

fun Boolean?.orFalse(): Boolean = this ?: false

inline fun Boolean?.ifTrue(block: () -> Unit): Boolean? {
    if (this == true) block()
    return this
}

inline fun Boolean?.ifFalseOrNull(block: () -> Unit): Boolean? {
    if (this != true) block()
    return this
}
