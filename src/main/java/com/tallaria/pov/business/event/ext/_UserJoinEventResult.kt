/*
 * Adds boolean shortcuts that test which subtype a UserJoinEventResult is.
 */
package com.tallaria.pov.business.event.ext

import com.tallaria.pov.business.event.model.UserJoinEventResult

val UserJoinEventResult.isJoined get() = this is UserJoinEventResult.Joined

val UserJoinEventResult.isFailed get() = this is UserJoinEventResult.Failed
