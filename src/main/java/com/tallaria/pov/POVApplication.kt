package com.tallaria.pov

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * Starts Koin with the modules of every feature.
 */
class POVApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@POVApplication)
            modules(appModules())
        }
    }

    private fun appModules(): List<Module> = listOf<Module>()
}
