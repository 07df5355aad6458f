package com.tallaria.pov

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LazyValueHolder
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.functions.HttpsFunctionsServer
import com.tallaria.pov.core.cloud_functions.R
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * A test of the app as it starts: the Application's Koin graph and the stand-ins' state are new
 * in each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    companion object {
        /**
         * Starts the stand-in of the HTTPS Cloud Functions where the app's setting points.
         */
        fun startFunctionsServer() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            HttpsFunctionsServer.start(Uri.parse(context.getString(R.string.cloud_functions_base_url)).port)
        }
    }

    /**
     * Compose screens take Koin's scope once per class loader, while each test starts a new Koin.
     */
    @Before
    @OptIn(KoinInternalApi::class)
    fun composeFindsThisKoin() {
        CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
            .set(LocalKoinScope, LazyValueHolder { GlobalContext.get().scopeRegistry.rootScope })
    }

    @After
    fun stopApp() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }
}
