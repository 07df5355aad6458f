/*
 * Constant test-tag strings for finding the audio guestbook sheet's nodes in UI tests; the content
 * sheet puts BackButton on its back button.
 */
package com.tallaria.pov.features.packages.ui.sheets

object AudioGuestbookSheetTestTags {
  const val Root: String = "audio_guestbook_sheet_root"
  const val BackButton: String = "audio_guestbook_sheet_back_button"
  const val SoundToggle: String = "audio_guestbook_sheet_sound_toggle"
  const val UpgradeRow: String = "audio_guestbook_sheet_upgrade_row"
}
