package com.tallaria.pov.shared.analytics

/**
 * An event tracked by AppAnalytics: its name and its properties.
 */
abstract class AnalyticsEvent {

    abstract val eventName: String

    open val entries: Map<String, Any?> = emptyMap()
}
