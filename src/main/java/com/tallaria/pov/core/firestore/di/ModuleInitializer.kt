/*
 * Supplies firestoreModule as the sole Koin module this initializer hands to POVInitializer.
 */
package com.tallaria.pov.core.firestore.di

import com.tallaria.pov.shared.di.POVInitializer
import org.koin.core.module.Module

class ModuleInitializer : POVInitializer() {

    override fun getModules(): List<Module> = listOf(firestoreModule)
}
