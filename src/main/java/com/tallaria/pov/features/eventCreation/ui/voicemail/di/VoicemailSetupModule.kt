/*
 * Registers voicemail setup with Koin. Both use cases are factories, so each request gets a new
 * instance.
 */
package com.tallaria.pov.features.eventCreation.ui.voicemail.di

import com.tallaria.pov.features.eventCreation.ui.voicemail.VoicemailSetupViewModel
import com.tallaria.pov.features.eventCreation.ui.voicemail.usecase.GetVoicemailCodeUseCase
import com.tallaria.pov.features.eventCreation.ui.voicemail.usecase.ResolvePhoneNumberUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val voicemailSetupModule = module {
    // This use case is built by hand because it needs androidContext(), which requires Koin to be
    // started with an Android context.
    factory { ResolvePhoneNumberUseCase(androidContext()) }
    factoryOf(::GetVoicemailCodeUseCase)
    viewModelOf(::VoicemailSetupViewModel)
}
