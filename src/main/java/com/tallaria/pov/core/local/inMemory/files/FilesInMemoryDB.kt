/*
 * Contract to cache CacheableFile items, read them all or remove one by cacheKey as a chosen
 * subtype, and clear.
 */
package com.tallaria.pov.core.local.inMemory.files

import com.tallaria.pov.core.local.inMemory.model.CacheableFile

interface FilesInMemoryDB {
    fun save(list: List<CacheableFile>): Boolean
    fun <T: CacheableFile> readAll(): List<T>
    fun <T: CacheableFile> remove(cacheKey: String): T
    fun clear(): Boolean
}
