/*
 * Sealed base for topic kinds, each exposing a string id.
 */
package com.tallaria.pov.business.session.model.topic

sealed interface Topic {
    val id: String
}
