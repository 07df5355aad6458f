/*
 * Gives the shared initializer the submissions Koin modules: repositories, utilities and use
 * cases, in that order.
 */
package com.tallaria.pov.business.submissions.di

import com.tallaria.pov.shared.di.POVInitializer

import org.koin.core.module.Module

class ModuleInitializer : POVInitializer() {
    override fun getModules(): List<Module> {
        return listOf(
            repositoriesModule,
            utilModule,
            useCasesModule
        )
    }
}
