/*
 * POVApplication lists this module directly. It binds one shared GuestsRepositoryImpl as
 * GuestsRepository, with its one constructor argument resolved by type. Each guest use case is a
 * factory, built again for every injection.
 */
package com.tallaria.pov.business.guests.di

import com.tallaria.pov.business.guests.repository.GuestsRepository
import com.tallaria.pov.business.guests.repository.GuestsRepositoryImpl
import com.tallaria.pov.business.guests.usecase.GetGuestsByTimestampUseCase
import com.tallaria.pov.business.guests.usecase.GetGuestsCountUseCase
import com.tallaria.pov.business.guests.usecase.GetGuestsUseCase
import com.tallaria.pov.business.guests.usecase.GetInstantGuestsUseCase
import com.tallaria.pov.business.guests.usecase.VerifyGuestRegisteredInEventUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val guestsModule = module {
    // Every use case here that needs GuestsRepository gets this same instance.
    single<GuestsRepository> { GuestsRepositoryImpl(get()) }
    factoryOf(::GetGuestsByTimestampUseCase)
    factoryOf(::GetGuestsCountUseCase)
    factoryOf(::GetGuestsUseCase)
    factoryOf(::GetInstantGuestsUseCase)
    factoryOf(::VerifyGuestRegisteredInEventUseCase)
}
