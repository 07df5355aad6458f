package com.tallaria.pov.business.session.usecase

import com.tallaria.pov.business.session.repository.SessionRepository
import com.tallaria.pov.shared.logs.recordToCrashlytics

class GetFCMTokenUseCase(private val sessionRepository: SessionRepository) {
    suspend operator fun invoke() = try {
        sessionRepository.getFCMToken()
    } catch (e: Throwable) {
        e.recordToCrashlytics(message = "Failed to retrieve FCM token")
        ""
    }
}
