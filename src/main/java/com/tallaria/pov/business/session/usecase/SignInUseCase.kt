/*
 * Signs in through the repository inside a cold flow, setting analytics properties before emitting
 * the user; validateEmailLink is a direct, non-suspending link check.
 */
package com.tallaria.pov.business.session.usecase

import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.model.session.SignInMethod
import com.tallaria.pov.business.session.repository.SessionRepository
import com.tallaria.pov.shared.analytics.AppAnalytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SignInUseCase(private val sessionRepository: SessionRepository) {
    operator fun invoke(method: SignInMethod): Flow<POVUser?> = flow {
        val user = sessionRepository.signIn(method)
        // A null user ends the flow with no emission, so collectors never receive null.
        if (user != null) {
            AppAnalytics.setUserProperties(user.uid, user.name, user.username)
            emit(user)
        }
    }

    fun validateEmailLink(link: String) = sessionRepository.validateSignInWithEmailLink(link)
}
