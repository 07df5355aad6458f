/*
 * Contract for two server calls: reserving a caller PIN and triggering a phone call.
 */
package com.tallaria.pov.core.cloud_functions

interface CloudFunctions {
    suspend fun reserveCallerPin(eventId: String, callerName: String): String
    suspend fun triggerTwilioCall(phone: String, eventCode: String, authToken: String)
}
