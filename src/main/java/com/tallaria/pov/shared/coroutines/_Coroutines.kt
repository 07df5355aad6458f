package com.tallaria.pov.shared.coroutines

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A flow that emits the block's result once.
 */
fun <T> flowEmitting(block: suspend () -> T): Flow<T> = flow { emit(block()) }

suspend fun <T> FlowCollector<T>.justEmit(value: T) = emit(value)

/**
 * Maps every item concurrently and keeps the order of the items.
 */
suspend fun <T, R> Iterable<T>.mapAsync(transform: suspend (T) -> R): List<R> = coroutineScope {
    map { async { transform(it) } }.awaitAll()
}
