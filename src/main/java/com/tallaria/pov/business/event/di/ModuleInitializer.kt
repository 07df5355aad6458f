/*
 * Supplies the repositories and use-cases Koin modules, in that order, through POVInitializer.
 */
package com.tallaria.pov.business.event.di

import com.tallaria.pov.shared.di.POVInitializer
import org.koin.core.module.Module

class ModuleInitializer : POVInitializer() {
    override fun getModules(): List<Module> = listOf(repositoriesModule, useCasesModule)
}
