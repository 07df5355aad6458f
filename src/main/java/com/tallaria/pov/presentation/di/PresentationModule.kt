/*
 * Registers with Koin how the camera and gallery screens get their dependencies. MainNavigation is
 * one shared instance. The factories build a new object on every request, so each activity that
 * injects StandInCamera gets its own camera. ImageWriter is built with the context given to Koin
 * at start-up.
 */
package com.tallaria.pov.presentation.di

import com.tallaria.pov.navigation.navigators.MainNavigation
import com.tallaria.pov.presentation.camera.components.sheets.voicemail.VoicemailViewModel
import com.tallaria.pov.presentation.gallery.usecase.ExportGalleryUseCase
import com.tallaria.pov.presentation.navigation.MainNavigationImpl
import com.tallaria.pov.presentation.recent.RecentViewModel
import com.tallaria.pov.shared.files.ImageWriter
import com.tallaria.pov.stubs.camera.StandInCamera
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The camera and gallery screens: their navigator, view models, use cases and the camera device.
 */
val presentationModule = module {
    single<MainNavigation> { MainNavigationImpl() }
    viewModelOf(::VoicemailViewModel)
    factoryOf(::RecentViewModel)
    factoryOf(::ExportGalleryUseCase)
    factory { ImageWriter(androidContext()) }
    factory { StandInCamera() }
}
