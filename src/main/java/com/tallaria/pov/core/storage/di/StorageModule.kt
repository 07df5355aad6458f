/*
 * A Koin module that provides one shared CloudStorageImpl, built with the application's Android
 * context.
 */
package com.tallaria.pov.core.storage.di

import com.tallaria.pov.core.storage.CloudStorage
import com.tallaria.pov.core.storage.CloudStorageImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val storageModule = module {
    single<CloudStorage> { CloudStorageImpl(androidContext()) }
}
