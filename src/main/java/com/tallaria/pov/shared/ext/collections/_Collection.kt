/*
 * mapCatching wraps each transform in a Result, so a failure on one element does not stop the
 * rest; sortedBy chooses its order by flag.
 */
package com.tallaria.pov.shared.ext.collections

inline fun <E, R> Collection<E>.mapCatching(transform: (E) -> R): List<Result<R>> {
    return map {
        runCatching {
            transform(it)
        }
    }
}

inline fun <T, R: Comparable<R>> Iterable<T>.sortedBy(isDescending: Boolean = false, crossinline selector: (T) -> R?): List<T> {
    return sortedWith(if (isDescending) compareByDescending(selector) else compareBy(selector))
}
