/*
 * Registers the session layer with Koin: one SessionRepository and one AppHistory shared by the
 * whole app, and the session use cases, each built anew for every injection. Koin fills
 * constructor parameters from other registrations by type. A new dependency added to any of these
 * classes therefore resolves only if its type is registered in the started Koin setup. Besides
 * four injected stores, the repository gets the address that sign-in links return to and the app's
 * package name, which together decide where an emailed link opens.
 */
package com.tallaria.pov.business.session.di

import com.tallaria.pov.business.session.history.AppHistory
import com.tallaria.pov.business.session.repository.SessionRepository
import com.tallaria.pov.business.session.repository.SessionRepositoryImpl
import com.tallaria.pov.business.session.usecase.ClearSessionDataUseCase
import com.tallaria.pov.business.session.usecase.FetchCurrentUserUseCase
import com.tallaria.pov.business.session.usecase.GetFCMTokenUseCase
import com.tallaria.pov.business.session.usecase.GetSessionDataUseCase
import com.tallaria.pov.business.session.usecase.SendAuthLinkUseCase
import com.tallaria.pov.business.session.usecase.ShouldRequestReviewUseCase
import com.tallaria.pov.business.session.usecase.SignInUseCase
import com.tallaria.pov.business.session.usecase.SignOutUseCase
import com.tallaria.pov.business.session.usecase.v2.CreateUserProfileUseCase
import com.tallaria.pov.business.session.usecase.v2.DeleteUserProfileUseCase
import com.tallaria.pov.business.session.usecase.v2.GetIdTokenUseCase
import com.tallaria.pov.business.session.usecase.v2.GetSessionUseCase
import com.tallaria.pov.business.session.usecase.v2.IsProfileUpdateEnabledUseCase
import com.tallaria.pov.business.session.usecase.v2.IsVoicemailsEnabledUseCase
import com.tallaria.pov.business.session.usecase.v2.SubscribeToTopicUseCase
import com.tallaria.pov.business.session.usecase.v2.UpdateUserProfileUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Sign-in links lead back to the app through this address.
 */
private const val SIGN_IN_LINK_URL = "https://events.example/signin"

val sessionModule = module {
    single<SessionRepository> {
        // Each get() is resolved from the type of the parameter in that position: CloudFirestore,
        // RealtimeDatabase, InMemoryDataSource and POVPreferences. The two strings are passed by
        // position. androidContext() throws unless Koin was started with an Android context.
        SessionRepositoryImpl(get(), get(), get(), get(), SIGN_IN_LINK_URL, androidContext().packageName)
    }
    // singleOf creates one AppHistory on first request and returns that same instance afterwards.
    singleOf(::AppHistory)
    // factoryOf builds a new use case on every injection and resolves each constructor parameter
    // by type, so no two callers share an instance.
    factoryOf(::ClearSessionDataUseCase)
    factoryOf(::FetchCurrentUserUseCase)
    factoryOf(::GetFCMTokenUseCase)
    factoryOf(::GetSessionDataUseCase)
    factoryOf(::SendAuthLinkUseCase)
    factoryOf(::ShouldRequestReviewUseCase)
    factoryOf(::SignInUseCase)
    factoryOf(::SignOutUseCase)
    factoryOf(::CreateUserProfileUseCase)
    factoryOf(::DeleteUserProfileUseCase)
    factoryOf(::GetIdTokenUseCase)
    factoryOf(::GetSessionUseCase)
    factoryOf(::IsProfileUpdateEnabledUseCase)
    factoryOf(::IsVoicemailsEnabledUseCase)
    factoryOf(::SubscribeToTopicUseCase)
    factoryOf(::UpdateUserProfileUseCase)
}
