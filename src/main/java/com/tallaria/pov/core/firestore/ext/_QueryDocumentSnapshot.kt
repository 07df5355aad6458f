package com.tallaria.pov.core.firestore.ext

import com.google.firebase.firestore.DocumentSnapshot
import com.tallaria.pov.core.firestore.model.legacy.nodes.NodeType
import com.tallaria.pov.shared.logs.recordToCrashlytics

// TODO: Break down & structure into solid functions
fun <T, R> DocumentSnapshot.getFieldOfNodeType(
        field: String,
        nodeType: NodeType,
        defaultValue: R,
        transform: (T) -> R
) = runCatching {
    // Null data or a null lookup or transform result gives defaultValue without recording. A
    // missing or mistyped graph or nodes entry, or no node matching nodeType, throws and is
    // recorded.
    data
        ?.getDynamicMap("graph")
        ?.getDynamicList("nodes")
        ?.getDynamicMapWithFieldValue("nodeType", nodeType.value)
        ?.flatGetValue<T>(field)
        ?.let(transform)
        ?: defaultValue
}.getOrElse { error ->
    recordToCrashlytics(error, "Failed to get node value", mapOf("nodeType" to nodeType.value, "field" to field))
    defaultValue
}

// TODO: Break down & structure into solid functions
fun <T> DocumentSnapshot.getFieldOfNodeType(
        field: String,
        nodeType: NodeType,
        defaultValue: T
) = runCatching {
    data
        ?.getDynamicMap("graph")
        ?.getDynamicList("nodes")
        ?.getDynamicMapWithFieldValue("nodeType", nodeType.value)
        ?.flatGetValue<T>(field)
        ?: defaultValue
}.getOrElse { error ->
    recordToCrashlytics(error, "Failed to get node value", mapOf("nodeType" to nodeType.value, "field" to field))
    defaultValue
}


/**
 * @param key: key to query for
 *
 * @return string at key location in the "graph" -> "data" map (if it exists and is a string), else null
 */
fun DocumentSnapshot.pullFromDataRefs(key: String): String? =
    runCatching {
        data
            ?.getDynamicMap("graph")
            ?.getDynamicMap("data")
    }.getOrNull()
        ?.let {
            runCatching {
                it[key] as? String
            }.getOrNull()
        }


/**
 * A missing key throws NullPointerException, and a non-map value throws ClassCastException.
 */
private fun Map<String, Any>.getDynamicMap(key: String) = get(key) as Map<String, Any>

/**
 * The value must be a java.util.ArrayList. Entries that aren't maps are dropped.
 */
private fun Map<String, Any>.getDynamicList(key: String) =
    (get(key) as java.util.ArrayList<Any>)
        .filterIsInstance<Map<String, Any>>()

/**
 * Throws NoSuchElementException when no entry matches. getValue throws if an entry lacks the
 * field.
 */
private fun List<Map<String, Any>>.getDynamicMapWithFieldValue(field: String, value: String) =
    first { it.getValue(field) == value }

// Looks the field up at this level first, then depth-first through nested maps
private fun <T> Map<String, Any>.flatGetValue(field: String): T? =
    if (containsKey(field)) {
        // A present key with a null value returns null and stops the search.
        getValue(field) as T
    } else {
        // {a: {b: {x: 1}}, c: {x: 2}} gives x = 1 when a is iterated before c.
        values
            .asSequence()
            .filterIsInstance<Map<String, Any>>()
            .mapNotNull { map ->
                map.flatGetValue<T>(field)
            }
            .firstOrNull()
    }
