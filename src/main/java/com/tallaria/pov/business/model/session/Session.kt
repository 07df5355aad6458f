package com.tallaria.pov.business.model.session

import com.tallaria.pov.business.session.model.UserProviderData

/**
 * The signed-in user's profile.
 */
data class POVUser(
    val uid: String,
    val name: String,
    val username: String,
    val profilePictureUrl: String?,
)

/**
 * How a user signs in: by opening the link that was emailed to them.
 */
sealed interface SignInMethod {
    data class EmailLink(val link: String) : SignInMethod
}

/**
 * The session: whether someone is signed in, who, their email, and the profile of their sign-in
 * account.
 */
data class SessionData(
    val isLoggedIn: Boolean,
    val currentUser: POVUser?,
    val email: String?,
    val providerData: UserProviderData? = null,
)
