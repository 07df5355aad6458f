@file:JvmName("ValidatePhoneResultKt")

package com.tallaria.pov.features.eventCreation.ui.voicemail.model

val ValidatePhoneResult.isValid get() = this is ValidatePhoneResult.Valid

/**
 * Null for every Invalid case, so callers need no type check.
 */
val ValidatePhoneResult.formattedNumber get() = (this as? ValidatePhoneResult.Valid)?.formattedNumber
