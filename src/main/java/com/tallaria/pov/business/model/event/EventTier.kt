package com.tallaria.pov.business.model.event

/**
 * The plan of an event: Mini is the free one for up to MINI_MAX_GUESTS guests, Gold adds the
 * voicemail guestbook.
 */
enum class EventTier(val id: String) {
    MINI("mini"),
    CLASSIC("classic"),
    GOLD("gold");

    companion object {
        const val MINI_MAX_GUESTS = 10

        /**
         * The stored tier when it is known; else Gold with a voicemail invitation, Classic above
         * the free guest count, Mini otherwise.
         */
        fun findBy(maxPovCapacity: Int, stripeCameraTier: String?, hasVoicemailInvitation: Boolean): EventTier =
            entries.firstOrNull { it.id.equals(stripeCameraTier, ignoreCase = true) } ?: when {
                hasVoicemailInvitation -> GOLD
                maxPovCapacity > MINI_MAX_GUESTS -> CLASSIC
                else -> MINI
            }

        fun findBy(maxGuests: Int, tier: String): EventTier =
            findBy(maxPovCapacity = maxGuests, stripeCameraTier = tier, hasVoicemailInvitation = false)
    }
}

fun EventTier.isGold(): Boolean = this == EventTier.GOLD
