/*
 * The classifier keeps no state. It runs a fixed sequence of checks from Detectors and Patterns
 * and returns at the first check that matches, so the order of the steps and of the entries in
 * each list decides titles that fit more than one category. Some checks take the raw title and
 * others take a normalized copy. Every path returns a category, and OTHER is the only result for
 * titles that are rejected at the start.
 */
package com.tallaria.pov.business.event.classifier

import com.tallaria.pov.business.event.classifier.internal.Detectors
import com.tallaria.pov.business.event.classifier.internal.Patterns
import com.tallaria.pov.business.model.event.EventCategory

/**
 * Guesses what an event is from its title: test and emoji-only titles are OTHER; then the strong
 * patterns of each category, the couple and surname hints of weddings, the weak patterns, and last
 * the fallback ladder of Detectors.
 */
object EventCategoryClassifier {

    /**
     * The entries are tried in this order and the first match wins. For example, a title matched
     * by both Patterns.weddingStrong and Patterns.birthdayStrong yields WEDDING because wedding
     * comes first. Moving an entry changes the results for titles like that.
     */
    private val strongPatterns = listOf(
        Patterns.weddingStrong to EventCategory.WEDDING,
        Patterns.bacheloretteStrong to EventCategory.BACHELORETTE,
        Patterns.bridalShower to EventCategory.BRIDAL_SHOWER,
        Patterns.engagement to EventCategory.ENGAGEMENT,
        Patterns.mitzvah to EventCategory.MITZVAH,
        Patterns.babyShowerStrong to EventCategory.BABY_SHOWER,
        Patterns.birthdayStrong to EventCategory.BIRTHDAY,
        Patterns.graduationStrong to EventCategory.GRADUATION,
        Patterns.baptismStrong to EventCategory.BAPTISM,
        Patterns.holidayStrong to EventCategory.HOLIDAY,
        Patterns.corporateStrong to EventCategory.CORPORATE,
        Patterns.festivalStrong to EventCategory.FESTIVAL,
        Patterns.tripStrong to EventCategory.TRAVEL,
        Patterns.outdoorStrong to EventCategory.OUTDOOR,
        Patterns.casualStrong to EventCategory.FRIENDS,
    )

    /**
     * These patterns are consulted only after the strong patterns, the couple, Mr/Mrs and surname
     * checks, and detectBabyShower have all failed. A weak wedding match therefore never overrides
     * a strong birthday match.
     */
    private val weakPatterns = listOf(
        Patterns.weddingWeak to EventCategory.WEDDING,
        Patterns.bacheloretteWeak to EventCategory.BACHELORETTE,
        Patterns.birthdayWeak to EventCategory.BIRTHDAY,
        Patterns.graduationWeak to EventCategory.GRADUATION,
        Patterns.holidayWeak to EventCategory.HOLIDAY,
        Patterns.corporateWeak to EventCategory.CORPORATE,
        Patterns.tripWeak to EventCategory.TRAVEL,
        Patterns.casualWeak to EventCategory.FRIENDS,
    )

    /**
     * A null title returns OTHER, because it becomes an empty string, and an empty string is
     * blank.
     */
    fun classify(title: String?): EventCategory {
        val raw = title.orEmpty()
        // The title is lowercased, trimmed and has each run of whitespace collapsed to a single
        // space. For example, "  Sam's   BIRTHDAY " becomes "sam's birthday". The pattern and
        // shower checks use this form.
        val normalized = raw.lowercase().trim().replace(Regex("\\s+"), " ")
        // The test, emoji-only, couple, Mr/Mrs and surname checks get the raw title, so they see
        // the original case and spacing. A title of only spaces is blank and gives OTHER.
        if (raw.isBlank() || Detectors.matchesTestPattern(raw) || Detectors.isEmojiOnly(raw)) {
            return EventCategory.OTHER
        }
        // This check runs before every other category check, so a title it accepts is BIRTHDAY
        // even if a strong pattern of another category would also match.
        if (Detectors.isQuinceEvent(normalized)) return EventCategory.BIRTHDAY
        // A non-null shower type is returned at once, before any strong pattern is tried.
        Detectors.detectShowerType(normalized)?.let { return it }
        strongPatterns.firstOrNull { (patterns, _) -> Patterns.matchesAny(patterns, normalized) }?.let { return it.second }
        // Any one of these three detectors on the raw title is enough to give WEDDING. They run
        // only when no strong pattern has matched.
        if (Detectors.matchesCouplePattern(raw) || Detectors.matchesMrMrsPattern(raw) || Detectors.matchesSurnamePattern(raw)) {
            return EventCategory.WEDDING
        }
        if (Detectors.detectBabyShower(normalized)) return EventCategory.BABY_SHOWER
        weakPatterns.firstOrNull { (patterns, _) -> Patterns.matchesAny(patterns, normalized) }?.let { return it.second }
        // The fallback result is non-null, so classify always ends with a category.
        return Detectors.fallbackCategory(raw, normalized)
    }
}
