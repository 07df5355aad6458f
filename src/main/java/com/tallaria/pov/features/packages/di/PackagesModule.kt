package com.tallaria.pov.features.packages.di

import com.tallaria.pov.features.packages.analytics.PaywallAnalytics
import com.tallaria.pov.features.packages.navigation.PaywallNavigationImpl
import com.tallaria.pov.features.packages.ui.PaywallViewModel
import com.tallaria.pov.features.packages.usecase.GetGuestPackagesUseCase
import com.tallaria.pov.features.packages.usecase.ResolveGuestPackagesUseCase
import com.tallaria.pov.navigation.navigators.PaywallNavigation
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val packagesModule = module {

    /**
     * PaywallViewModel - Koin's viewModel<T> provides built-in lifecycle management
     *
     * Koin handles:
     * - ViewModel instantiation and caching
     * - Configuration change survival (rotation, etc.)
     * - Proper cleanup from ViewModelStore
     */
    viewModel<PaywallViewModel> {
        // Each get() resolves by the parameter's type, so every dependency needs a definition in a
        // loaded Koin module or creating the ViewModel throws.
        PaywallViewModel(
            getGuestPackagesUseCase = get(),
            resolveGuestPackagesUseCase = get(),
            purchaseEventUpgradeUseCase = get(),
            createEventUseCase = get(),
            updateEventUseCase = get(),
            analytics = get()
        )
    }

    /**
     * PaywallNavigation - Factory for fresh instance per injection
     */
    factory<PaywallNavigation> {
        PaywallNavigationImpl()
    }

    // UseCases
    factory {
        // get() for a Context only resolves if androidContext() was set when Koin started.
        ResolveGuestPackagesUseCase(context = get())
    }

    // factory builds a new use case on every injection, so no state is shared between callers.
    factory {
        GetGuestPackagesUseCase(
            getEventUpgradesUseCase = get()
        )
    }

    // Analytics
    factory {
        PaywallAnalytics()
    }
}
