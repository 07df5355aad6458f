package com.tallaria.pov.presentation.landing

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.tallaria.pov.navigation.navigators.CoverNavigation
import com.tallaria.pov.navigation.navigators.GuestLimitNavigation
import com.tallaria.pov.navigation.navigators.MainNavigation
import com.tallaria.pov.presentation.landing.model.LandingEffects
import com.tallaria.pov.shared_ui.ext.screen.safeStart
import org.koin.android.ext.android.get

/**
 * The chat with support, told who asks when someone is signed in.
 */
private const val CHAT_SUPPORT_URL = "https://events.example/support"

/**
 * Opens the screen a landing effect names. The navigators are looked up when used: each comes
 * with the screen it opens.
 */
internal fun AppCompatActivity.navigateTo(effect: LandingEffects.NavigateTo) {
    when (effect) {
        is LandingEffects.NavigateTo.Camera -> get<MainNavigation>().navigateToCamera(this, shouldRouteShare = false)
        is LandingEffects.NavigateTo.Cover -> get<CoverNavigation>().navigateToLegacy(this, effect.cover)
        is LandingEffects.NavigateTo.FixedCoverTheme -> get<CoverNavigation>().navigateToMinimal(this, effect.theme)
        is LandingEffects.NavigateTo.GuestLimitReached ->
            get<GuestLimitNavigation>().navigate(this, effect.hostUserName, effect.eventURL)
        is LandingEffects.NavigateTo.ChatSupport -> {
            val url = Uri.parse(CHAT_SUPPORT_URL).buildUpon()
            effect.userId?.let { url.appendQueryParameter("userId", it) }
            safeStart(Intent(Intent.ACTION_VIEW, url.build()))
        }
    }
}
