/*
 * Puts the result of fetchCurrentUser in a flow through flowEmitting. When a user comes back, its
 * uid, name and username are set as analytics properties first; a null user skips analytics.
 */
package com.tallaria.pov.business.session.usecase

import com.tallaria.pov.business.session.repository.SessionRepository
import com.tallaria.pov.shared.analytics.AppAnalytics
import com.tallaria.pov.shared.coroutines.flowEmitting

class FetchCurrentUserUseCase(private val repository: SessionRepository) {
    operator fun invoke() = flowEmitting {
        repository.fetchCurrentUser()?.also {
            AppAnalytics.setUserProperties(it.uid, it.name, it.username)
        }
    }
}
