/*
 * Koin module for local storage. It provides one in-memory data source, one private
 * SharedPreferences file with two typed wrappers, and one SQLite upload-queue helper.
 */
package com.tallaria.pov.core.local.di

import android.content.Context
import com.tallaria.pov.core.local.database.PhotoUploadDatabase
import com.tallaria.pov.core.local.inMemory.InMemoryDataSource
import com.tallaria.pov.core.local.inMemory.InMemoryDataSourceImpl
import com.tallaria.pov.core.local.inMemory.event.EventInMemoryDBImpl
import com.tallaria.pov.core.local.inMemory.files.FilesInMemoryDBImpl
import com.tallaria.pov.core.local.inMemory.hosting.HostingEventsInMemoryDBImpl
import com.tallaria.pov.core.local.preferences.AppPreferences
import com.tallaria.pov.core.local.preferences.AppPreferencesImpl
import com.tallaria.pov.core.local.sharedPrefs.POVPreferences
import com.tallaria.pov.core.local.sharedPrefs.POVPreferencesImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val localModule = module {
    // Creates the three in-memory stores once, inside the single data source.
    single<InMemoryDataSource> { InMemoryDataSourceImpl(EventInMemoryDBImpl(), FilesInMemoryDBImpl(), HostingEventsInMemoryDBImpl()) }
    // Both preference wrappers below resolve this same instance through get(), so they read and
    // write the one "pov_preferences" file.
    single { androidContext().getSharedPreferences("pov_preferences", Context.MODE_PRIVATE) }
    single<POVPreferences> { POVPreferencesImpl(get()) }
    single<AppPreferences> { AppPreferencesImpl(get()) }
    single { PhotoUploadDatabase(androidContext()) }
}
