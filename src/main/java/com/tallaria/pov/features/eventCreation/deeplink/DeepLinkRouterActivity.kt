package com.tallaria.pov.features.eventCreation.deeplink

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tallaria.pov.business.event.model.JoinEventResult
import com.tallaria.pov.business.event.usecase.JoinEventUseCase
import com.tallaria.pov.business.session.usecase.FetchCurrentUserUseCase
import com.tallaria.pov.navigation.navigators.MainNavigation
import com.tallaria.pov.shared.logs.recordToCrashlytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Opens an event link of a notification action: the user joins the event, which becomes the current
 * one, then redirectTo=camera opens its camera, cameraShare the camera with its share sheet, and a
 * plain link its gallery. Finishes after routing.
 */
class DeepLinkRouterActivity : AppCompatActivity() {
    private val fetchCurrentUser by inject<FetchCurrentUserUseCase>()
    private val joinEvent by inject<JoinEventUseCase>()
    private val mainNavigation by inject<MainNavigation>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            runCatching { route(intent.dataString) }
                .onFailure { it.recordToCrashlytics("Failed to route ${intent.dataString}") }
            finish()
        }
    }

    private suspend fun route(url: String?) {
        val user = fetchCurrentUser().first() ?: return
        val joined = joinEvent(requireNotNull(url), user).first() as? JoinEventResult.Success ?: return
        when (joined.redirectTo) {
            CAMERA -> mainNavigation.navigateToCamera(this, shouldRouteShare = false)
            CAMERA_SHARE -> mainNavigation.navigateToCamera(this, shouldRouteShare = true)
            else -> mainNavigation.navigateToGallery(this)
        }
    }

    private companion object {
        const val CAMERA = "camera"
        const val CAMERA_SHARE = "cameraShare"
    }
}
