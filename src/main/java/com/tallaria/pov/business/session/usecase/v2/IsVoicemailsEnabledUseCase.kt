/*
 * Reads the voicemail flag from the repository; if the call throws, the failure is passed to
 * recordOnFailure with a message and the result becomes false.
 */
package com.tallaria.pov.business.session.usecase.v2

import com.tallaria.pov.business.session.repository.SessionRepository
import com.tallaria.pov.shared.logs.recordOnFailure

class IsVoicemailsEnabledUseCase(private val repository: SessionRepository) {
    suspend operator fun invoke(): Boolean {
        return runCatching { repository.isVoicemailsEnabled() }
            .recordOnFailure { "Failed to get the flag value for voicemails" }
            .getOrNull() ?: false
    }
}
