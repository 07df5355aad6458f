/*
 * Names the bottom sheets the packages feature can show; the audio guestbook sheet is the only
 * one.
 */
package com.tallaria.pov.features.packages.ui.model

import androidx.compose.runtime.Immutable

sealed interface BottomSheetDisplayModel {
    @Immutable data object AudioGuestbook : BottomSheetDisplayModel
}
