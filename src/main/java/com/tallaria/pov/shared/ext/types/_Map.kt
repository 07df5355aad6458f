/*
 * Reads typed values out of maps whose values have unknown types, using safe casts only.
 */
package com.tallaria.pov.shared.ext.types

/**
 * Readers of untyped maps (documents read as maps): a missing or mistyped value gives the default.
 */
fun Map<String, *>.getStringValue(key: String): String = this[key] as? String ?: ""

@Suppress("UNCHECKED_CAST")
fun Map<String, *>.getInnerMap(key: String): Map<String, *> = this[key] as? Map<String, *> ?: emptyMap<String, Any?>()

/**
 * Elements that are not maps are dropped without failing the list: [{a=1}, "x"] gives [{a=1}].
 */
fun Map<String, *>.getListMap(key: String): List<Map<String, *>> =
    (this[key] as? List<*>).orEmpty().filterIsInstance<Map<String, *>>()

fun Map<String, *>.getStringList(key: String): List<String> =
    (this[key] as? List<*>).orEmpty().filterIsInstance<String>()

fun Map<String, *>.getFloatValue(key: String, default: Float = 0f): Float =
    (this[key] as? Number)?.toFloat() ?: default

/**
 * Any Number is accepted and truncated: 2.9 gives 2.
 */
fun Map<String, *>.getIntValue(key: String, default: Int = 0): Int = (this[key] as? Number)?.toInt() ?: default

/**
 * Only a real Boolean counts; the string "true" gives false.
 */
fun Map<String, *>.getBooleanValue(key: String): Boolean = this[key] as? Boolean ?: false
