/*
 * Bundles six navigators, main, event creation, web view, cover, guest limit and QR code, into one
 * value, which gets equality and copy from these fields.
 */
package com.tallaria.pov.navigation

import com.tallaria.pov.navigation.navigators.CoverNavigation
import com.tallaria.pov.navigation.navigators.EventCreationNavigation
import com.tallaria.pov.navigation.navigators.GuestLimitNavigation
import com.tallaria.pov.navigation.navigators.MainNavigation
import com.tallaria.pov.navigation.navigators.QRCodeNavigation
import com.tallaria.pov.navigation.navigators.WebViewNavigation

data class Navigation(
    val main: MainNavigation,
    val home: EventCreationNavigation,
    val web: WebViewNavigation,
    val cover: CoverNavigation,
    val guestLimit: GuestLimitNavigation,
    val qrCode: QRCodeNavigation
)
