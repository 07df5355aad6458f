/*
 * Registers a user by passing the username straight to the session repository, unchecked.
 */
package com.tallaria.pov.business.session.usecase.v2

import com.tallaria.pov.business.session.repository.SessionRepository

class CreateUserProfileUseCase(private val repository: SessionRepository) {
    suspend operator fun invoke(username: String) {
        repository.registerUser(username)
    }
}
