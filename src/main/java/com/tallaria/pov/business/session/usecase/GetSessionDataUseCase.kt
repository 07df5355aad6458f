/*
 * Builds a SessionData snapshot from the repository. isLoggedIn is true exactly when currentUser
 * is non-null, and email is copied alongside.
 */
package com.tallaria.pov.business.session.usecase

import com.tallaria.pov.business.model.session.SessionData
import com.tallaria.pov.business.session.repository.SessionRepository

class GetSessionDataUseCase(private val sessionRepository: SessionRepository) {
    operator fun invoke(): SessionData = SessionData(
        isLoggedIn = sessionRepository.currentUser != null,
        currentUser = sessionRepository.currentUser,
        email = sessionRepository.email
    )
}
