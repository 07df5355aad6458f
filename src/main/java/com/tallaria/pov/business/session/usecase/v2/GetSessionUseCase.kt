/*
 * Returns the repository's current session data through a plain, non-suspending call, so it can be
 * used outside coroutines.
 */
package com.tallaria.pov.business.session.usecase.v2

import com.tallaria.pov.business.model.session.SessionData
import com.tallaria.pov.business.session.repository.SessionRepository

class GetSessionUseCase(private val repository: SessionRepository) {
    operator fun invoke(): SessionData = repository.getSessionData()
}
