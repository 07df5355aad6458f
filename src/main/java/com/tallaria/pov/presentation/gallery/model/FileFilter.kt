/*
 * Closed set of gallery filters: own files, all files, or one named user's files.
 */
package com.tallaria.pov.presentation.gallery.model

sealed interface FileFilter {
  data object Own : FileFilter
  data object All : FileFilter

  data class ByUserId(
    val id: String,
    val selectedName: String
  ) : FileFilter
}
