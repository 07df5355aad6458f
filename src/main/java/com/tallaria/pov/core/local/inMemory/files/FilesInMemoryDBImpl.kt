/*
 * Caches files in memory, keyed by cacheKey. A saved file moves to the end of the list.
 */
package com.tallaria.pov.core.local.inMemory.files

import com.tallaria.pov.core.local.inMemory.model.CacheableFile

class FilesInMemoryDBImpl : FilesInMemoryDB {

    private val files = mutableListOf<CacheableFile>()

    /**
     * Replaces files of the same cacheKey; true when the list changed.
     */
    override fun save(list: List<CacheableFile>): Boolean {
        val before = files.toList()
        list.forEach { file ->
            files.removeAll { it.cacheKey == file.cacheKey }
            files.add(file)
        }
        // Compares the lists, order included. Saving [a] over [a] gives false, but saving [a] over
        // [a, b] reorders the list to [b, a] and gives true.
        return before != files
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : CacheableFile> readAll(): List<T> = files.toList() as List<T>

    /**
     * Throws NoSuchElementException when no file has that key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : CacheableFile> remove(cacheKey: String): T {
        val file = files.first { it.cacheKey == cacheKey }
        files.remove(file)
        return file as T
    }

    /**
     * isNotEmpty is read before clear, so the result is true only when something was removed.
     */
    override fun clear(): Boolean = files.isNotEmpty().also { files.clear() }
}
