/*
 * Fetches the ID token from the repository; a null token throws IllegalArgumentException instead
 * of being returned.
 */
package com.tallaria.pov.business.session.usecase.v2

import com.tallaria.pov.business.session.repository.SessionRepository

class GetIdTokenUseCase(private val repository: SessionRepository) {
    suspend operator fun invoke(): String = requireNotNull(repository.getIdToken()) { "No signed-in user" }
}
