/*
 * Signs out by logging the user out of PaymentsManager first, then signing out of the repository
 * with data clearing requested.
 */
package com.tallaria.pov.business.session.usecase

import com.tallaria.pov.business.session.repository.SessionRepository
import com.tallaria.pov.core.payments.PaymentsManager

class SignOutUseCase(
    private val sessionRepository: SessionRepository,
    private val paymentsManager: PaymentsManager
) {
    operator fun invoke() {
        paymentsManager.logOutUser()
        sessionRepository.signOut(shouldClearData = true)
    }
}
