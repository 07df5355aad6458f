/*
 * Flattens grouped POVFile lists into one gallery list, where each group becomes a header followed
 * by its files mapped to UI items.
 */
package com.tallaria.pov.presentation.gallery.model.mapper

import com.tallaria.pov.business.model.submissions.POVFile
import com.tallaria.pov.presentation.gallery.model.GalleryItem

fun Map<String, List<POVFile>>.mapToUI(): List<GalleryItem> = buildList {
  this@mapToUI.forEach { group ->
    val mappedGroup = group.value.mapListToUI()
    // Order follows the map's iteration order, and an empty group still yields a lone header.
    add(GalleryItem.Header(group.key))
    addAll(mappedGroup)
  }
}

private fun List<POVFile>.mapListToUI() = map(POVFile::mapToUI)

private fun POVFile.mapToUI() = GalleryItem.File(
  key = key,
  url = urlRef,
  creatorName = creatorName,
  creatorUsername = creatorUsername,
  creatorId = creatorUid,
  uploadTime = uploadTime,
)
