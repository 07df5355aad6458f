/*
 * A Koin module that binds RealtimeDatabase to one shared RealtimeDatabaseImpl, created on first
 * request.
 */
package com.tallaria.pov.core.realtime_database.di

import com.tallaria.pov.core.realtime_database.RealtimeDatabase
import com.tallaria.pov.core.realtime_database.RealtimeDatabaseImpl
import org.koin.dsl.module

val realtimeDatabaseModule = module {
    single<RealtimeDatabase> { RealtimeDatabaseImpl() }
}
