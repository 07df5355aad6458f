/*
 * Adds a check for whether a bottom sheet model is the audio guestbook sheet.
 */
@file:JvmName("BottomSheetDisplayModelKt")

package com.tallaria.pov.features.packages.ui.model

import androidx.compose.runtime.Stable

@Stable fun BottomSheetDisplayModel.isAudioGuestBook(): Boolean = this is BottomSheetDisplayModel.AudioGuestbook
