/*
 * Registers CameraViewModel with Koin, which resolves its constructor's dependencies.
 */
package com.tallaria.pov.features.eventCreation.home.di

import com.tallaria.pov.features.eventCreation.home.cameras.CameraViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val homeModule = module {
    viewModelOf(::CameraViewModel)
}
