/*
 * Each category carries a stored string value and an intent. EventSmartDefaults uses value in its
 * reason string. It checks whether intent is MILESTONE to decide if an event ending within
 * SOON_DAYS still starts on Classic.
 */
package com.tallaria.pov.business.model.event

/**
 * What an event is, guessed from its title, and the broader intent behind it.
 */
enum class EventCategory(val value: String, val intent: EventIntent) {
    /**
     * The category value and intent appear in stored reasons, so renaming a value changes those
     * strings.
     */
    WEDDING("wedding", EventIntent.MILESTONE),
    BACHELORETTE("bachelorette", EventIntent.MILESTONE),
    BRIDAL_SHOWER("bridal_shower", EventIntent.MILESTONE),
    ENGAGEMENT("engagement", EventIntent.MILESTONE),
    MITZVAH("mitzvah", EventIntent.MILESTONE),
    BABY_SHOWER("baby_shower", EventIntent.MILESTONE),
    BIRTHDAY("birthday", EventIntent.MILESTONE),
    GRADUATION("graduation", EventIntent.MILESTONE),
    BAPTISM("baptism", EventIntent.MILESTONE),
    HOLIDAY("holiday", EventIntent.SOCIAL),
    FESTIVAL("festival", EventIntent.SOCIAL),
    TRAVEL("travel", EventIntent.SOCIAL),
    OUTDOOR("outdoor", EventIntent.SOCIAL),
    FRIENDS("friends", EventIntent.SOCIAL),
    CORPORATE("corporate", EventIntent.PROFESSIONAL),
    /**
     * OTHER is what classify returns for blank, test or emoji-only titles. EventSmartDefaults
     * reclassifies it from the name.
     */
    OTHER("other", EventIntent.UNKNOWN),
}

/**
 * A new intent is treated like SOCIAL by EventSmartDefaults, because only MILESTONE is checked
 * there.
 */
enum class EventIntent(val value: String) {
    MILESTONE("milestone"),
    SOCIAL("social"),
    PROFESSIONAL("professional"),
    UNKNOWN("unknown"),
}
