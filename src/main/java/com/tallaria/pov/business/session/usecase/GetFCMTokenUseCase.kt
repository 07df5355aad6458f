package com.tallaria.pov.business.session.usecase

import com.tallaria.pov.business.session.repository.SessionRepository
import com.tallaria.pov.shared.logs.recordToCrashlytics
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class GetFCMTokenUseCase(private val sessionRepository: SessionRepository) {
    suspend operator fun invoke() = try {
        sessionRepository.getFCMToken()
    } catch (e: Throwable) {
        // A cancelled caller stops here instead of going on with an empty token.
        currentCoroutineContext().ensureActive()
        e.recordToCrashlytics(message = "Failed to retrieve FCM token")
        ""
    }
}
