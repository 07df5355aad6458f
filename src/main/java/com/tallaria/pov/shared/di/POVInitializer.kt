package com.tallaria.pov.shared.di

import org.koin.core.module.Module

/**
 * A feature's Koin modules, loaded by the Application when it starts Koin.
 */
abstract class POVInitializer {

    abstract fun getModules(): List<Module>
}
