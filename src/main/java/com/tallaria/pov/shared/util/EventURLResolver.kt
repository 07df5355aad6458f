/*
 * Parses an event link once, at construction, into its id, event type name and optional redirect
 * target.
 */
package com.tallaria.pov.shared.util

import android.net.Uri
import com.tallaria.pov.business.model.event.EventType

/**
 * Reads an event link, https://events.example/{qr|i}/{id}[?redirectTo=camera|cameraShare]: "i" links
 * are instant events, the others scheduled ones.
 */
class EventURLResolver(url: String?) {

    /**
     * A null url throws IllegalArgumentException here.
     */
    private val uri: Uri = Uri.parse(requireNotNull(url) { "No event URL" })
    private val segments = uri.pathSegments

    val id: String = requireNotNull(segments.lastOrNull()?.takeIf { it.isNotBlank() }) { "No event id in $url" }

    /**
     * Only the segment before the id decides; with one segment the index is -1, getOrNull gives
     * null, so scheduled.
     */
    val typeName: String = if (segments.getOrNull(segments.size - 2) == INSTANT_PATH) {
        EventType.INSTANT.name
    } else {
        EventType.SCHEDULED.name
    }

    val redirectTo: String? = uri.getQueryParameter("redirectTo")

    private companion object {
        const val INSTANT_PATH = "i"
    }
}
