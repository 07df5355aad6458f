/*
 * Supplies the string cacheKey that FilesInMemoryDB.remove takes.
 */
package com.tallaria.pov.core.local.inMemory.model

interface Cacheable {
    val cacheKey: String
}
