package com.tallaria.pov.presentation.landing.di

import com.tallaria.pov.features.cover.navigation.CoverNavigationImpl
import com.tallaria.pov.features.eventCreation.navigation.EventCreationNavigationImpl
import com.tallaria.pov.features.guest_limit.navigation.GuestLimitNavigationImpl
import com.tallaria.pov.navigation.navigators.CoverNavigation
import com.tallaria.pov.navigation.navigators.EventCreationNavigation
import com.tallaria.pov.navigation.navigators.GuestLimitNavigation
import com.tallaria.pov.presentation.landing.LandingViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The guest's way in: the landing's view model and the navigators of the screens it leads to
 * (covers, guest limit, sign-in).
 */
val landingModule = module {
    viewModelOf(::LandingViewModel)
    single<CoverNavigation> { CoverNavigationImpl() }
    single<GuestLimitNavigation> { GuestLimitNavigationImpl() }
    single<EventCreationNavigation> { EventCreationNavigationImpl() }
}
