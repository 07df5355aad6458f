/*
 * Keeps the session across Firebase Auth, Firestore profile documents, the realtime database and
 * local storage. Sign-in takes two steps. sendAuthLink stores the address in preferences, and
 * signIn later reads it back to complete the emailed link, then calls fetchCurrentUser to load
 * users/{uid} into the cached currentUser. registerUser and updateUserData write the profile
 * through saveProfile, which refreshes that cache as well. Most methods go through account, so
 * they throw when nobody is signed in.
 */
package com.tallaria.pov.business.session.repository

import android.net.Uri
import com.google.firebase.Firebase
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.auth
import com.google.firebase.messaging.FirebaseMessaging
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.model.session.SessionData
import com.tallaria.pov.business.model.session.SignInMethod
import com.tallaria.pov.business.session.model.BlocksData
import com.tallaria.pov.business.session.model.UserBirthdayInfo
import com.tallaria.pov.business.session.model.UserProviderData
import com.tallaria.pov.core.firestore.CloudFirestore
import com.tallaria.pov.core.local.inMemory.InMemoryDataSource
import com.tallaria.pov.core.local.sharedPrefs.POVPreferences
import com.tallaria.pov.core.realtime_database.RealtimeDatabase
import kotlinx.coroutines.tasks.await

/**
 * The session: the signed-in account (Firebase Auth), the user's profile (users/{uid} in Firestore,
 * usernames and per-user data in the realtime database) and what is remembered on the device.
 */
internal class SessionRepositoryImpl(
    private val firestore: CloudFirestore,
    private val realtimeDatabase: RealtimeDatabase,
    private val inMemory: InMemoryDataSource,
    private val preferences: POVPreferences,
    private val signInLinkUrl: String,
    private val packageName: String,
) : SessionRepository {

    /**
     * Read from Firebase on every access rather than held, so it always reflects the current
     * sign-in state.
     */
    private val auth get() = Firebase.auth

    /**
     * requireNotNull throws IllegalArgumentException when signed out; any method that reads
     * account fails that way instead of returning null.
     */
    private val account: FirebaseUser get() = requireNotNull(auth.currentUser) { "No signed-in user" }

    /**
     * Kept in preferences, so it survives restarts; updateUserData sets it to the current time in
     * milliseconds.
     */
    override var lastProfileUpdate: Long?
        get() = preferences.lastProfileUpdate
        set(value) {
            preferences.lastProfileUpdate = value
        }

    /**
     * Written by sendAuthLink and read by signIn; without it an email link cannot be completed.
     */
    override var email: String?
        get() = preferences.email
        set(value) {
            preferences.email = value
        }

    /**
     * The profile read last; until then, what the sign-in account tells.
     */
    override var currentUser: POVUser? = null
        get() = field ?: auth.currentUser?.let { POVUser(it.uid, it.displayName.orEmpty(), "", it.photoUrl?.toString()) }

    override suspend fun registerUser(username: String): POVUser {
        // Throws IllegalArgumentException when the username is taken, before anything is written.
        require(!isUsernameTaken(username)) { "Username $username is taken" }
        val account = account
        realtimeDatabase.users.createUsername(account.uid, username)
        // Falls back to the username when the account has no display name, e.g. username "jane"
        // with no display name gives the name "jane".
        val user = POVUser(account.uid, account.displayName ?: username, username, account.photoUrl?.toString())
        saveProfile(user)
        return user
    }

    override suspend fun deleteUser(uid: String) {
        // Throws IllegalStateException when uid is not the signed-in user's; deletion works only
        // on one's own account.
        check(account.uid == uid) { "Only the signed-in user can be deleted" }
        account.delete().await()
        // Runs after the delete so the account is still present while deleting; it then drops the
        // cached user and all local data, preferences included.
        signOut(shouldClearData = true)
    }

    override suspend fun fetchCurrentUser(): POVUser? {
        // Returns null when signed out, without reading Firestore.
        val account = auth.currentUser ?: return null
        val profile = firestore.users.get(account.uid)
        // The name falls back from the profile, to the account's display name, to its email, to
        // "". The username is "" when the profile has none.
        val user = POVUser(
            uid = account.uid,
            name = profile?.get("name") as? String ?: account.displayName ?: account.email.orEmpty(),
            username = profile?.get("username") as? String ?: "",
            profilePictureUrl = profile?.get("profilePicture") as? String ?: account.photoUrl?.toString(),
        )
        // Once set, the currentUser getter returns this instead of building a user from the
        // account.
        currentUser = user
        return user
    }

    override fun clearData(includePrefs: Boolean) {
        inMemory.clearData()
        // Resetting the current event key means no event stays selected after a clear.
        realtimeDatabase.currentEventKey = null
        if (includePrefs) preferences.clearData()
    }

    override fun signOut(shouldClearData: Boolean) {
        // Signs out before clearing the cache, so the currentUser getter's fallback finds no
        // account and getSessionData reports logged out.
        auth.signOut()
        currentUser = null
        if (shouldClearData) clearData(includePrefs = true)
    }

    /**
     * await suspends until the task completes and rethrows its failure.
     */
    override suspend fun getFCMToken(): String = FirebaseMessaging.getInstance().token.await()

    override suspend fun subscribeToTopic(topicId: String): Boolean {
        // A failed subscription throws, so the result is never false.
        FirebaseMessaging.getInstance().subscribeToTopic(topicId).await()
        return true
    }

    /**
     * getIdToken(false) returns the cached token unless it has expired; the result is null when
     * signed out.
     */
    override suspend fun getIdToken(): String? = auth.currentUser?.getIdToken(false)?.await()?.token

    override suspend fun isUserInstagramSharedOnEvent(eventId: String): Boolean =
        realtimeDatabase.episodes.getInstagramUsername(eventId, account.uid) != null

    override suspend fun registerUserInstagramOnEvent(eventId: String, username: String) {
        realtimeDatabase.episodes.setInstagramUsername(eventId, account.uid, username)
        realtimeDatabase.users.setInstagramUsername(account.uid, username)
    }

    override suspend fun getUserBirthdayInfo(): UserBirthdayInfo? =
        realtimeDatabase.users.getBirthday(account.uid)?.let { UserBirthdayInfo(it.birthday) }

    override suspend fun registerUserBirthdayOnEvent(eventId: String, eventCreatorId: String) =
        realtimeDatabase.users.setBirthdayEvent(account.uid, eventId, eventCreatorId)

    override suspend fun registerUserBirthday(birthday: String) = realtimeDatabase.users.setBirthday(account.uid, birthday)

    /**
     * The blocks of the user's profile document; null when it has none.
     */
    override suspend fun getBlocksData(): BlocksData? {
        // A missing document, a missing blocks field or a non-map value gives null. A missing
        // count becomes 0, and a missing restockDate stays null, e.g. {"count": 3.0} gives
        // BlocksData(3, null).
        val blocks = firestore.users.get(account.uid)?.get("blocks") as? Map<*, *> ?: return null
        return BlocksData((blocks["count"] as? Number)?.toInt() ?: 0, (blocks["restockDate"] as? Number)?.toLong())
    }

    override suspend fun isVoicemailsEnabled(): Boolean? = realtimeDatabase.getFlag("voicemails")

    /**
     * An email link signs in the address it was sent to.
     */
    override suspend fun signIn(method: SignInMethod): POVUser? {
        when (method) {
            is SignInMethod.EmailLink -> {
                // Throws when no address is stored, for example when no link was sent or
                // preferences were cleared.
                val email = requireNotNull(email) { "No sign-in link was sent" }
                auth.signInWithEmailLink(email, method.link).await()
            }
        }
        // The result is the profile just fetched, which also fills the cache.
        return fetchCurrentUser()
    }

    override fun validateSignInWithEmailLink(link: String): Boolean = auth.isSignInWithEmailLink(link)

    override fun getSessionData(): SessionData {
        // Uses the getter, so an account whose profile was never fetched still counts as logged
        // in, with an empty username.
        val user = currentUser
        return SessionData(
            isLoggedIn = user != null,
            currentUser = user,
            email = email,
            providerData = auth.currentUser?.let { UserProviderData(it.displayName, it.photoUrl) },
        )
    }

    override suspend fun isUsernameTaken(username: String): Boolean = realtimeDatabase.users.isUsernameTaken(username)

    /**
     * Changes the name and picture of the account and the profile; ignoreStoredData keeps the time
     * of the last update as it is.
     */
    override suspend fun updateUserData(name: String?, image: Uri?, ignoreStoredData: Boolean) {
        // Only the fields that were given change on the account; a null name or image leaves that
        // field as it is.
        account.updateProfile(
            UserProfileChangeRequest.Builder().apply {
                name?.let { setDisplayName(it) }
                image?.let { setPhotoUri(it) }
            }.build()
        ).await()
        // When nobody is signed in, nothing is saved and lastProfileUpdate is untouched.
        val user = fetchCurrentUser() ?: return
        // The new values override what Firestore held, since the profile document may still carry
        // the old name or picture.
        saveProfile(user.copy(name = name ?: user.name, profilePictureUrl = image?.toString() ?: user.profilePictureUrl))
        if (!ignoreStoredData) lastProfileUpdate = System.currentTimeMillis()
    }

    override suspend fun sendAuthLink(email: String) {
        // The link points back to signInLinkUrl and opens in the app; the package name is passed
        // with install-if-missing set and no minimum version.
        val settings = ActionCodeSettings.newBuilder()
            .setUrl(signInLinkUrl)
            .setHandleCodeInApp(true)
            .setAndroidPackageName(packageName, true, null)
            .build()
        auth.sendSignInLinkToEmail(email, settings).await()
        // Stored only after sending succeeds, since a failed await throws before this line.
        this.email = email
    }

    private suspend fun saveProfile(user: POVUser) {
        // Writes all four fields, with a null picture stored as null.
        firestore.users.set(
            user.uid,
            mapOf("uid" to user.uid, "name" to user.name, "username" to user.username, "profilePicture" to user.profilePictureUrl)
        )
        // The cache changes only after the write returns, so a failed write leaves it as it was.
        currentUser = user
    }
}
