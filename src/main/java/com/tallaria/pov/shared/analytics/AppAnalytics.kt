package com.tallaria.pov.shared.analytics

import android.util.Log

/**
 * The app's analytics: tracked events and the user and event properties sent along with them. No
 * analytics service is reachable here, so each record is written to the log.
 */
object AppAnalytics {

    private const val TAG = "POVAnalytics"

    private val properties = mutableMapOf<String, Any?>()

    fun track(event: AnalyticsEvent) {
        Log.i(TAG, "${event.eventName} ${event.entries} $properties")
    }

    fun setUserProperties(uid: String, name: String, username: String) {
        properties += mapOf("userUid" to uid, "userName" to name, "username" to username)
    }

    fun setEventProperties(eventKey: String, nodeId: String, title: String, type: String, simpleEndTime: Long?) {
        properties += mapOf(
            "eventKey" to eventKey,
            "nodeId" to nodeId,
            "eventTitle" to title,
            "eventType" to type,
            "eventEndTime" to simpleEndTime
        )
    }

    fun setEventUrlLog(url: String?) {
        properties["eventUrl"] = url
    }
}
