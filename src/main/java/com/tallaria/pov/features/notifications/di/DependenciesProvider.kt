/*
 * Provides one shared NotificationScheduler for the app, backed by NotificationSchedulerImpl built
 * with Koin's Android context.
 */
package com.tallaria.pov.features.notifications.di

import com.tallaria.pov.features.notifications.scheduler.NotificationScheduler
import com.tallaria.pov.features.notifications.scheduler.NotificationSchedulerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dependenciesProvider = module {
    single<NotificationScheduler> { NotificationSchedulerImpl(androidContext()) }
}
