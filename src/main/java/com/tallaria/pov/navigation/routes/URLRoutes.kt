package com.tallaria.pov.navigation.routes

/**
 * The app's pages on the events site.
 */
object URLRoutes {
    private const val EVENTS_SITE = "https://events.example"

    /**
     * The page where a host listens to the voicemails left at their event.
     */
    fun voicemailPlayer(eventId: String): String = "$EVENTS_SITE/voicemail/$eventId"
}
