/*
 * Builds a topic id by appending a value derived from dateValue through TimeMillis to the
 * "blocks-restock-" prefix.
 */
package com.tallaria.pov.business.session.model.topic

import com.tallaria.pov.shared.datetime.model.TimeMillis.Companion.toTimeMillis

class BlocksRestockTopic(private val dateValue: Long) : Topic {
    override val id: String
        get() = "blocks-restock-${dateValue.toTimeMillis().date
            .time}"
}
