package com.tallaria.pov.features.eventCreation.home.cameras.adapters

import androidx.recyclerview.widget.DiffUtil
import com.tallaria.pov.business.model.event.POVEventResume

/**
 * Rows are the same camera when their keys match, and unchanged when all their data matches.
 */
class EventResumeDiffUtil : DiffUtil.ItemCallback<POVEventResume>() {
    override fun areItemsTheSame(oldItem: POVEventResume, newItem: POVEventResume) = oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: POVEventResume, newItem: POVEventResume) = oldItem == newItem
}
