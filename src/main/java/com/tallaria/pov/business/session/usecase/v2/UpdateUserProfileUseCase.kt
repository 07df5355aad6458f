/*
 * Compares the requested name and image with the session's stored provider data and sends only the
 * fields that differ to the repository. It returns true when an update was sent and false when
 * neither field changed.
 */
package com.tallaria.pov.business.session.usecase.v2

import android.net.Uri

import com.tallaria.pov.business.session.model.UserProviderData
import com.tallaria.pov.business.session.repository.SessionRepository

class UpdateUserProfileUseCase(
    private val repository: SessionRepository
) {

    /**
     * Re-read from the repository on each access, so both checks compare against the current
     * session. If there is no provider data, any non-null value counts as changed.
     */
    private val user: UserProviderData? get() = repository.getSessionData().providerData

    suspend operator fun invoke(name: String?, image: Uri?, ignoreStoredData: Boolean = false): Boolean {
        val didNameChanged = didNameChanged(name)
        val didImageChanged = didImageChanged(image)

        return when {
            didNameChanged && didImageChanged -> {
                repository.updateUserData(name, image, ignoreStoredData)
                true
            }
            // Only the image differs, so the name is passed as null and the repository is not
            // asked to rewrite it.
            didImageChanged -> {
                repository.updateUserData(null, image, ignoreStoredData)
                true
            }
            didNameChanged -> {
                repository.updateUserData(name, null, ignoreStoredData)
                true
            }
            else -> {
                false
            }
        }
    }

    private fun didNameChanged(name: String?): Boolean {
        // Like the image, a null name never counts as a change, so it never triggers an update.
        if (name == null) {
            return false
        }

        return user?.name != name
    }

    private fun didImageChanged(image: Uri?): Boolean {
        if (image == null) {
            return false
        }

        return user?.profilePicture != image
    }
}
