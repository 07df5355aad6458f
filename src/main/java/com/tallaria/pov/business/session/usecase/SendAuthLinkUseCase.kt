/*
 * Hands the email to sendAuthLink inside flowEmitting, typed Unit because sendAuthLink returns no
 * value.
 */
package com.tallaria.pov.business.session.usecase

import com.tallaria.pov.business.session.repository.SessionRepository
import com.tallaria.pov.shared.coroutines.flowEmitting

class SendAuthLinkUseCase(private val sessionRepository: SessionRepository) {
    operator fun invoke(email: String) = flowEmitting<Unit> {
        sessionRepository.sendAuthLink(email)
    }
}
