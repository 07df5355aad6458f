package com.tallaria.pov.navigation.navigators

import android.content.Context
import com.tallaria.pov.business.model.event.cover.CoverTheme
import com.tallaria.pov.business.model.event.theme.EventTheme

/**
 * Opens an event's cover screen before its camera: the minimal one shows a theme's texts and image,
 * the legacy one draws a cover's elements.
 */
interface CoverNavigation {

    fun navigateToMinimal(context: Context, theme: EventTheme?)

    fun navigateToLegacy(context: Context, cover: CoverTheme)
}
