/*
 * Marker type for items FilesInMemoryDB stores; it adds nothing beyond cacheKey.
 */
package com.tallaria.pov.core.local.inMemory.model

interface CacheableFile: Cacheable
