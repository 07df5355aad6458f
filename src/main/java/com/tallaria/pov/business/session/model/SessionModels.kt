package com.tallaria.pov.business.session.model

import android.net.Uri

/**
 * Name and picture of the sign-in account.
 */
data class UserProviderData(
    val name: String?,
    val profilePicture: Uri?,
)

data class UserBirthdayInfo(
    val birthday: String,
)

/**
 * The user's photo blocks, and when they are restocked.
 */
data class BlocksData(
    val count: Int = 0,
    val restockDate: Long? = null,
)
