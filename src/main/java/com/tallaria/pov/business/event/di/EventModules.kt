/*
 * These Koin modules wire the event layer. The two repositories are declared as singles, so every
 * injection gets the same instance. Each use case is declared as a factory, so every injection
 * builds a new one, and Koin resolves each constructor parameter by its type. A use case that
 * gains a parameter needs a definition for that type in some loaded module, or injecting it fails
 * at runtime.
 */
package com.tallaria.pov.business.event.di

import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.business.event.repository.EventRepositoryImpl
import com.tallaria.pov.business.event.repository.EventsListRepository
import com.tallaria.pov.business.event.repository.EventsListRepositoryImpl
import com.tallaria.pov.business.event.usecase.GetCurrentEventUseCase
import com.tallaria.pov.business.event.usecase.GetEventEndDateUseCase
import com.tallaria.pov.business.event.usecase.GetVoicemailCountUseCase
import com.tallaria.pov.business.event.usecase.IsNotificationsEnabledUseCase
import com.tallaria.pov.business.event.usecase.JoinEventUseCase
import com.tallaria.pov.business.event.usecase.RegisterUserInEventUseCase
import com.tallaria.pov.business.event.usecase.RequestEventDataUseCase
import com.tallaria.pov.business.event.usecase.RequireCurrentEventUseCase
import com.tallaria.pov.business.event.usecase.ResolveEventURLUseCase
import com.tallaria.pov.business.event.usecase.creation.CreateEventUseCase
import com.tallaria.pov.business.event.usecase.creation.UpdateEventUseCase
import com.tallaria.pov.business.event.usecase.deletion.DeleteEventUseCase
import com.tallaria.pov.business.event.usecase.fetch.FetchHostingEventsUseCase
import com.tallaria.pov.business.event.usecase.fetch.FetchParticipatingEventsUseCase
import com.tallaria.pov.business.event.usecase.fetch.GetUserRecentEventsIdsUseCase
import com.tallaria.pov.business.event.usecase.purchase.GetEventUpgradesUseCase
import com.tallaria.pov.business.event.usecase.purchase.PurchaseEventUpgradeUseCase
import com.tallaria.pov.business.event.usecase.v2.GetCallerPinUseCase
import com.tallaria.pov.business.event.usecase.v2.GetEventDataUseCase
import com.tallaria.pov.business.event.usecase.v2.MakeUserJoinEventUseCase
import com.tallaria.pov.business.event.usecase.v2.TriggerGreetingCallUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val repositoriesModule = module {
    // The four get() calls resolve, in constructor order, CloudFirestore, RealtimeDatabase,
    // InMemoryDataSource and POVPreferences. The current event lives in the injected
    // InMemoryDataSource, not in this object.
    single<EventRepository> { EventRepositoryImpl(get(), get(), get(), get()) }
    // The three get() calls resolve CloudFirestore, RealtimeDatabase and InMemoryDataSource, in
    // that order.
    single<EventsListRepository> { EventsListRepositoryImpl(get(), get(), get()) }
}

/**
 * Because these are factories, no use case keeps state between injections. Any shared state must
 * sit in the singles they depend on.
 */
val useCasesModule = module {
    // factoryOf takes the constructor reference and fills every parameter with get(), so a
    // constructor change needs no edit here.
    factoryOf(::GetCurrentEventUseCase)
    factoryOf(::GetEventEndDateUseCase)
    factoryOf(::GetVoicemailCountUseCase)
    factoryOf(::IsNotificationsEnabledUseCase)
    factoryOf(::JoinEventUseCase)
    factoryOf(::RegisterUserInEventUseCase)
    factoryOf(::RequestEventDataUseCase)
    factoryOf(::RequireCurrentEventUseCase)
    factoryOf(::ResolveEventURLUseCase)
    factoryOf(::CreateEventUseCase)
    factoryOf(::UpdateEventUseCase)
    factoryOf(::DeleteEventUseCase)
    factoryOf(::FetchHostingEventsUseCase)
    factoryOf(::FetchParticipatingEventsUseCase)
    factoryOf(::GetUserRecentEventsIdsUseCase)
    factoryOf(::GetEventUpgradesUseCase)
    factoryOf(::PurchaseEventUpgradeUseCase)
    // This builds GetEventDataUseCase with the EventRepository single.
    factoryOf(::GetEventDataUseCase)
    // MakeUserJoinEventUseCase also needs GetFCMTokenUseCase, which is not declared in this
    // module. Another loaded module must provide it.
    factoryOf(::MakeUserJoinEventUseCase)
    // TriggerGreetingCallUseCase needs CloudFunctions and GetIdTokenUseCase, and neither is
    // declared here.
    factoryOf(::TriggerGreetingCallUseCase)
    factoryOf(::GetCallerPinUseCase)
}
