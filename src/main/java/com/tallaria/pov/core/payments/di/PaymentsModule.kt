package com.tallaria.pov.core.payments.di

import com.tallaria.pov.core.payments.PaymentsManager
import org.koin.dsl.module

/**
 * Koin module with a single shared PaymentsManager.
 */
val paymentsModule = module {
    single { PaymentsManager() }
}
