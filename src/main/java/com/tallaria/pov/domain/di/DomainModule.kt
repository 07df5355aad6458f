/*
 * A Koin module in which factoryOf builds a new use case on every injection, resolving constructor
 * arguments from Koin.
 */
package com.tallaria.pov.domain.di

import com.tallaria.pov.domain.usecase.HandleEventEndDateUseCase
import com.tallaria.pov.domain.usecase.time.StartCountdownTimerUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val domainModule = module {
    factoryOf(::StartCountdownTimerUseCase)
    factoryOf(::HandleEventEndDateUseCase)
}
