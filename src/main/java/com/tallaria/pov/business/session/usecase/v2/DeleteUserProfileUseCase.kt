/*
 * Deletes a user by passing the given uid unchanged to the session repository.
 */
package com.tallaria.pov.business.session.usecase.v2

import com.tallaria.pov.business.session.repository.SessionRepository

class DeleteUserProfileUseCase(private val repository: SessionRepository) {
    suspend operator fun invoke(uid: String) {
        repository.deleteUser(uid)
    }
}
