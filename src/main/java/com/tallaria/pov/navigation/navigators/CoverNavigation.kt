package com.tallaria.pov.navigation.navigators

import android.content.Context
import com.tallaria.pov.business.model.event.cover.CoverTheme
import com.tallaria.pov.business.model.event.theme.EventTheme

/**
 * Opens an event's cover screen before its camera.
 */
interface CoverNavigation {

    fun navigateToMinimal(context: Context, cover: CoverTheme)

    fun navigateToLegacy(context: Context, theme: EventTheme?)
}
