package com.tallaria.pov.business.model.event.cover

import android.os.Parcelable
import com.tallaria.pov.business.model.event.cover.elements.CoverBackground
import com.tallaria.pov.business.model.event.cover.elements.CoverButton
import com.tallaria.pov.business.model.event.cover.elements.CoverLabel
import com.tallaria.pov.business.model.event.cover.elements.CoverShape
import com.tallaria.pov.business.model.event.cover.elements.CoverSticker
import com.tallaria.pov.business.model.event.cover.type.CoverDataSource
import com.tallaria.pov.business.model.event.cover.type.ThemeType
import kotlinx.parcelize.Parcelize

/**
 * An event's cover screen: its background, button and the labels, stickers and shapes laid on it.
 */
@Parcelize
data class CoverTheme(
    val id: ThemeType,
    val dataSource: CoverDataSource,
    val background: CoverBackground,
    val button: CoverButton,
    val labels: List<CoverLabel>,
    val stickers: List<CoverSticker>,
    val shapes: List<CoverShape>,
) : Parcelable
