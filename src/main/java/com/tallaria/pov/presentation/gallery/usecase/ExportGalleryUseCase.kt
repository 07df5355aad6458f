/*
 * Downloads the files behind the given gallery items and passes the result to justEmit inside a
 * flow.
 */
package com.tallaria.pov.presentation.gallery.usecase

import com.tallaria.pov.business.submissions.repository.SubmissionsRepository
import com.tallaria.pov.presentation.gallery.model.GalleryItem
import com.tallaria.pov.shared.coroutines.justEmit

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ExportGalleryUseCase(private val submissionsRepository: SubmissionsRepository) {
  /**
   * The flow is cold, so nothing downloads until collection, and each collection downloads again.
   * URLs keep the order of the items.
   */
  operator fun invoke(galleryItems: List<GalleryItem.File>): Flow<List<File>> = flow {
    submissionsRepository.downloadFiles(
      urls = galleryItems.map(GalleryItem.File::url)
    ).also { justEmit(it) }
  }
}
