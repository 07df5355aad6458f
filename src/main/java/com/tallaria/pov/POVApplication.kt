/*
 * At start-up, onCreate brings up Firebase and then Koin, giving Koin one flat list of modules.
 * The list is the modules returned by five POVInitializer implementations, followed by fourteen
 * module values named directly. WorkManager takes its settings from the workManagerConfiguration
 * property of the Configuration.Provider interface. A module in neither group is never loaded, so
 * any get() for a type defined only there fails when the type is resolved.
 */
package com.tallaria.pov

import android.app.Application
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.tallaria.pov.business.guests.di.guestsModule
import com.tallaria.pov.business.session.di.sessionModule
import com.tallaria.pov.core.cloud_functions.di.cloudFunctionsModule
import com.tallaria.pov.core.local.di.localModule
import com.tallaria.pov.core.payments.di.paymentsModule
import com.tallaria.pov.core.realtime_database.di.realtimeDatabaseModule
import com.tallaria.pov.core.storage.di.storageModule
import com.tallaria.pov.domain.di.domainModule
import com.tallaria.pov.presentation.di.presentationModule
import com.tallaria.pov.presentation.landing.di.landingModule
import com.tallaria.pov.features.packages.di.packagesModule
import com.tallaria.pov.features.eventCreation.ui.voicemail.di.voicemailSetupModule
import com.tallaria.pov.features.qrcodesharing.di.qrCodeSharingModule
import com.tallaria.pov.features.eventCreation.home.di.homeModule
import com.tallaria.pov.shared.di.POVInitializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import com.tallaria.pov.business.event.di.ModuleInitializer as EventModules
import com.tallaria.pov.business.submissions.di.ModuleInitializer as SubmissionsModules
import com.tallaria.pov.core.firestore.di.ModuleInitializer as FirestoreModules
import com.tallaria.pov.features.notifications.di.ModuleInitializer as NotificationsModules
import com.tallaria.pov.features.webview.di.ModuleInitializer as WebViewModules

/**
 * Starts Firebase (its settings are string resources) and Koin with the modules of every feature;
 * WorkManager starts from its configuration on first use.
 */
class POVApplication : Application(), Configuration.Provider {

    /**
     * This is a getter, so each read builds a new Configuration with the builder's defaults. No
     * worker factory, executor or log level is set here.
     */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Firebase is initialized before Koin starts, so Firebase is ready by the time a Koin
        // definition that uses it is resolved.
        FirebaseApp.initializeApp(this)
        startKoin {
            // This registers the application as the Android context that Koin definitions can
            // request.
            androidContext(this@POVApplication)
            // Koin loads the modules in the order of the list that appModules returns.
            modules(appModules())
        }
    }

    private fun appModules(): List<Module> {
        // Each initializer contributes its own group of modules. A new group added here joins the
        // list through flatMap with no other change.
        val initializers: List<POVInitializer> =
            listOf(FirestoreModules(), EventModules(), SubmissionsModules(), NotificationsModules(), WebViewModules())
        // flatMap keeps the order of the initializers and of each one's modules, and the directly
        // named modules follow them. A new module must be added here, or returned by an
        // initializer, before anything can inject its types.
        return initializers.flatMap { it.getModules() } + listOf(
            realtimeDatabaseModule,
            storageModule,
            cloudFunctionsModule,
            paymentsModule,
            localModule,
            sessionModule,
            guestsModule,
            domainModule,
            presentationModule,
            landingModule,
            packagesModule,
            qrCodeSharingModule,
            voicemailSetupModule,
            homeModule,
        )
    }
}
