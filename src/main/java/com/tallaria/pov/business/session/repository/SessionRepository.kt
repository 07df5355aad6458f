/*
 * Declares the session operations the use cases call: sign-in and sign-out, user lookup and
 * registration, tokens, topic subscription and per-event data. Suspending members must be called
 * from coroutines, while clearData, signOut and validateSignInWithEmailLink return without
 * suspending. currentUser, email and lastProfileUpdate are mutable properties, and
 * GetSessionDataUseCase reads the first two to build SessionData.
 */
package com.tallaria.pov.business.session.repository

import android.net.Uri
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.model.session.SignInMethod
import com.tallaria.pov.business.session.model.BlocksData
import com.tallaria.pov.business.model.session.SessionData
import com.tallaria.pov.business.session.model.UserBirthdayInfo

interface SessionRepository {
    suspend fun registerUser(username: String): POVUser
    suspend fun deleteUser(uid: String)
    suspend fun fetchCurrentUser(): POVUser?
    fun clearData(includePrefs: Boolean = false)
    /**
     * Data is cleared by default unless a caller passes false; SignOutUseCase passes true
     * explicitly.
     */
    fun signOut(shouldClearData: Boolean = true)
    suspend fun getFCMToken(): String
    suspend fun subscribeToTopic(topicId: String): Boolean
    suspend fun getIdToken(): String?
    suspend fun isUserInstagramSharedOnEvent(eventId: String): Boolean
    suspend fun registerUserInstagramOnEvent(eventId: String, username: String)
    suspend fun getUserBirthdayInfo(): UserBirthdayInfo?
    suspend fun registerUserBirthdayOnEvent(eventId: String, eventCreatorId: String)
    suspend fun registerUserBirthday(birthday: String)
    suspend fun getBlocksData(): BlocksData?
    suspend fun isVoicemailsEnabled(): Boolean?
    suspend fun signIn(method: SignInMethod): POVUser?
    fun validateSignInWithEmailLink(link: String): Boolean
    var lastProfileUpdate: Long?
    var email: String?
    var currentUser: POVUser?
    fun getSessionData(): SessionData
    suspend fun isUsernameTaken(username: String): Boolean
    suspend fun updateUserData(
        name: String?,
        image: Uri?,
        ignoreStoredData: Boolean = false
    )

    suspend fun sendAuthLink(email: String)
}
