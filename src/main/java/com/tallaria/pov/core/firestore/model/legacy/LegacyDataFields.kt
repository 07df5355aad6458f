/*
 * Builds the legacy settings of an episode from its snapshot. Each setting is read from the node
 * of one type with getFieldOfNodeType, which is given a fallback value. Numeric fields are read as
 * Number and then narrowed with toLong or toInt, so a stored value of either integer or floating
 * type maps the same way.
 */
package com.tallaria.pov.core.firestore.model.legacy

import com.google.firebase.firestore.DocumentSnapshot
import com.tallaria.pov.core.firestore.ext.getFieldOfNodeType
import com.tallaria.pov.core.firestore.model.legacy.nodes.NodeType

/**
 * The settings of an episode from before camera details, read from the nodes of its graph.
 */
data class LegacyDataFields(
    val nodes: LegacyNodes,
    val theme: Map<String, *>?,
) {
    companion object {
        /**
         * The camera node supplies endDate, nodeId and maxNumberOfShots, the gallery node supplies
         * revealDelay, isPublic and photoFilter, and the theme node supplies the theme map.
         */
        fun from(snapshot: DocumentSnapshot) = LegacyDataFields(
            nodes = LegacyNodes(
                endDate = snapshot.getFieldOfNodeType<Number, Long>("endDate", NodeType.CAMERA, 0L) { it.toLong() },
                revealDelay = snapshot.getFieldOfNodeType<Number, Int>("revealDelay", NodeType.GALLERY, 0) { it.toInt() },
                nodeId = snapshot.getFieldOfNodeType("nodeId", NodeType.CAMERA, ""),
                isPublicGallery = snapshot.getFieldOfNodeType("isPublic", NodeType.GALLERY, false),
                photoFilter = snapshot.getFieldOfNodeType<String?>("photoFilter", NodeType.GALLERY, null),
                maxNumberOfShots = snapshot.getFieldOfNodeType<Number, Int>("maxNumberOfShots", NodeType.CAMERA, 10) { it.toInt() },
            ),
            theme = snapshot.getFieldOfNodeType<Map<String, *>?>("theme", NodeType.THEME, null),
        )
    }
}

/**
 * The flattened legacy node settings that from() produces.
 */
data class LegacyNodes(
    val endDate: Long,
    val revealDelay: Int,
    val nodeId: String,
    val isPublicGallery: Boolean,
    val photoFilter: String?,
    val maxNumberOfShots: Int,
)
