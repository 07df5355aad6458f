package com.tallaria.pov.presentation.landing.model

import androidx.annotation.StringRes
import com.tallaria.pov.business.model.event.cover.CoverTheme
import com.tallaria.pov.business.model.event.theme.EventTheme

/**
 * What the landing asks its screen to do once: show a toast, tell that the sign-in link was sent, or
 * open the next screen.
 */
sealed class LandingEffects {

    data object AuthLinkSent : LandingEffects()

    data class ShowToast(@StringRes val resId: Int) : LandingEffects()

    sealed class NavigateTo : LandingEffects() {
        data class ChatSupport(val userId: String?) : NavigateTo()
        data class GuestLimitReached(val hostUserName: String, val eventURL: String) : NavigateTo()
        data class Cover(val cover: CoverTheme) : NavigateTo()
        data class FixedCoverTheme(val theme: EventTheme?) : NavigateTo()
        data object Camera : NavigateTo()
    }
}
