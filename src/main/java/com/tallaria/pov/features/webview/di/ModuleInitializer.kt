/*
 * Supplies navigationModule as this feature's only Koin module, through POVInitializer.
 */
package com.tallaria.pov.features.webview.di

import com.tallaria.pov.shared.di.POVInitializer

import org.koin.core.module.Module

class ModuleInitializer : POVInitializer() {

    override fun getModules(): List<Module> = listOf(
        navigationModule
    )
}
