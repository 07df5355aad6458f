/*
 * Forwards a clear request to SessionRepository.clearData, passing includePrefs through with the
 * same default of false.
 */
package com.tallaria.pov.business.session.usecase

import com.tallaria.pov.business.session.repository.SessionRepository

class ClearSessionDataUseCase(
    private val sessionRepository: SessionRepository
) {
    operator fun invoke(includePrefs: Boolean = false) {
        sessionRepository.clearData(includePrefs)
    }
}
