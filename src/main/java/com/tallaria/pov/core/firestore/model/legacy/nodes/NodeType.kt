package com.tallaria.pov.core.firestore.model.legacy.nodes

/**
 * The kinds of node in a legacy episode's graph, by their stored nodeType.
 */
enum class NodeType(val value: String) {
    CAMERA("camera"),
    GALLERY("gallery"),
    THEME("theme"),
}
