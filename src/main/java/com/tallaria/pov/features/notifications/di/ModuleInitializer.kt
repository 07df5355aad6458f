/*
 * Supplies the notifications feature's Koin module list, which holds the single
 * dependenciesProvider module, to the shared initializer.
 */
package com.tallaria.pov.features.notifications.di

import com.tallaria.pov.shared.di.POVInitializer
import org.koin.core.module.Module

internal class ModuleInitializer : POVInitializer() {
    override fun getModules(): List<Module> = listOf(dependenciesProvider)
}
