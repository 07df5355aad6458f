/*
 * Edits collections in place: replaceAll swaps in all new contents, and replace puts with at
 * element's first index.
 */
package com.tallaria.pov.shared.ext.collections

inline fun <E> MutableCollection<E>.replaceAll(with: Collection<E>) {
    clear()
    addAll(with)
}

inline fun <E> MutableList<E>.replace(element: E, with: E): MutableList<E> {
    val index = indexOf(element)
    remove(element)
    add(index, with)
    return this
}
