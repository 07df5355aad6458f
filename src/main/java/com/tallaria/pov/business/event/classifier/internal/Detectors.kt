/*
 * Classifies event titles with string and regex checks that have no side effects. Detectors is a
 * stateless object. Each public function takes a title and returns either a boolean or an
 * EventCategory. Some functions take a raw title and others take a normalized one. The regexes and
 * word sets are compiled once as private fields and shared by every call. fallbackCategory is an
 * ordered ladder in which the first rule that matches decides the category, so reordering its
 * steps changes results.
 */
package com.tallaria.pov.business.event.classifier.internal

import com.tallaria.pov.business.model.event.EventCategory

// Pure, side-effect-free detectors.
object Detectors {
    /**
     * Input is trimmed first, so " 2024 " gives true, while "1850" and "20a4" give false.
     */
    fun looksLikeYear(text: String): Boolean {
        val t = text.trim()
        return t.length == 4 && t.toIntOrNull() != null && (t.startsWith("19") || t.startsWith("20"))
    }

    /**
     * A year is never treated as test text. Inputs of four characters or fewer also face the
     * broader testPatterns, unless they are known abbreviations like "bbq". Every input, whatever
     * its length, is finally checked against explicitTestPatterns.
     */
    fun matchesTestPattern(text: String): Boolean {
        val t = text.trim()
        val lower = t.lowercase()
        if (looksLikeYear(t)) return false
        if (lower.length <= 4 && lower !in VALID_SHORT_WORDS && Patterns.matchesAny(Patterns.testPatterns, lower)) return true
        return Patterns.matchesAny(Patterns.explicitTestPatterns, lower)
    }

    /**
     * Walking by code point lets surrogate-pair emoji count as one unit. Blank text, or text made
     * only of whitespace, joiners and selectors, returns false because hasEmoji stays false.
     */
    fun isEmojiOnly(text: String): Boolean {
        val t = text.trim()
        if (t.isEmpty()) return false
        var hasEmoji = false
        var i = 0
        while (i < t.length) {
            val cp = t.codePointAt(i)
            i += Character.charCount(cp)
            if (Character.isWhitespace(cp)) continue
            // The variation selector and the zero-width joiner belong to the emoji they follow, as
            // in "\u2764\ufe0f" or a joined family.
            if (cp == VARIATION_SELECTOR || cp == ZERO_WIDTH_JOINER) continue
            // Any ASCII code point, including digits and punctuation, rejects the whole string.
            if (cp < ASCII_LIMIT) return false
            if (!isEmojiLike(cp)) return false
            hasEmoji = true
        }
        return hasEmoji
    }

    /**
     * Every check here is case-sensitive and matches only lower-case letters. A bare "xv" counts
     * only as a standalone word or after "mis ", so "xvi" alone is not enough.
     */
    fun isQuinceEvent(text: String): Boolean {
        val cleaned = text.replace("x v", "xv")
        if ("xv" in cleaned) {
            if ("mis xv" in cleaned || XV_WORD.containsMatchIn(cleaned)) return true
        }
        return FIFTEEN_ANOS.containsMatchIn(cleaned) ||
            MIS_15.containsMatchIn(cleaned) ||
            "quince" in cleaned ||
            CINCONERA.containsMatchIn(cleaned)
    }

    /**
     * Hearts become " & ", so "Ana❤️Ben" is read as "Ana & Ben". The first match found decides the
     * result, and the ampersand form is tried first. If both names are single letters, the title
     * is rejected when it has more than four words or contains a work word. For example, "Q & A
     * session" gives false because it contains "session", and the conjunction form is then never
     * tried.
     */
    fun matchesCouplePattern(text: String): Boolean {
        var clean = text
        for (heart in HEART_STRINGS) clean = clean.replace(heart, " & ")
        for (pattern in listOf(COUPLE_AMP, COUPLE_AND)) {
            val m = pattern.find(clean) ?: continue
            val g1 = m.groupValues[1]
            val g2 = m.groupValues[2]
            if (g1.length == 1 && g2.length == 1) {
                val lower = clean.lowercase()
                val wordCount = lower.split(WHITESPACE).count { it.isNotEmpty() }
                if (wordCount > 4) return false
                if (NON_COUPLE_WORDS.any { it in lower }) return false
            }
            return true
        }
        return false
    }

    fun matchesMrMrsPattern(text: String): Boolean =
        MR_MRS_PATTERNS.any { it.containsMatchIn(text) }

    /**
     * Surnames must be capitalised words of at least three letters, as in "Smith Wedding" or "Boda
     * Garcia". "The Millers" matches, but "The Boys" does not, because the captured word is an
     * excluded group noun.
     */
    fun matchesSurnamePattern(text: String): Boolean {
        if (SURNAME_BEFORE_WEDDING_WORD.containsMatchIn(text)) return true
        if (WEDDING_WORD_BEFORE_SURNAME.containsMatchIn(text)) return true
        for (pattern in listOf(THE_SURNAME_ENGLISH, THE_SURNAME_GERMAN)) {
            val m = pattern.find(text) ?: continue
            if (m.groupValues[1].lowercase() !in EXCLUDED_SURNAMES) return true
        }
        if (FAMILY_PLUS_SURNAME.containsMatchIn(text)) return true
        return false
    }

    /**
     * A title ending in "baby", such as "hello baby", is caught only by the last check, because "
     * baby " needs a following space.
     */
    fun detectBabyShower(normalized: String): Boolean =
        Patterns.matchesAny(Patterns.babyShowerAll, normalized) ||
            normalized.startsWith("baby ") ||
            " baby " in normalized ||
            normalized.startsWith("hello baby")

    /**
     * "wedding shower" gives BRIDAL_SHOWER, while any other shower, such as "shower party",
     * defaults to BABY_SHOWER.
     */
    fun detectShowerType(normalized: String): EventCategory? {
        if ("shower" !in normalized) return null
        val isBridal = "bridal" in normalized || "wedding" in normalized
        return if (isBridal) EventCategory.BRIDAL_SHOWER else EventCategory.BABY_SHOWER
    }

    // Fallback ladder: guesses a category from structural hints in the title, OTHER if none apply.
    fun fallbackCategory(raw: String, normalized: String): EventCategory {
        if (raw.trim().isEmpty()) return EventCategory.OTHER
        if (raw.trim().startsWith("#")) return EventCategory.WEDDING
        if (DATE_PATTERNS.any { it.containsMatchIn(raw.trim()) }) return EventCategory.WEDDING
        // Catches a run of letters fused to a year, such as "smith2025", before the year rule
        // below could call it TRAVEL.
        if (SURNAME_YEAR.containsMatchIn(normalized)) return EventCategory.WEDDING

        val wordCount = normalized.split(WHITESPACE).count { it.isNotEmpty() }
        // A title of at most three words containing a year from 2020 to 2099, such as "lisbon
        // 2025", is treated as a trip.
        if (YEAR_IN_TEXT.containsMatchIn(normalized) && wordCount <= 3) return EventCategory.TRAVEL

        if (TRIP_INDICATORS.any { it in normalized }) return EventCategory.TRAVEL

        if (CORPORATE_INDICATORS.any { it in normalized }) return EventCategory.CORPORATE
        // BALL_YEAR alone would match "basketball 2024", so sport words block the corporate
        // result.
        if ("ball" in normalized) {
            val hasSport = SPORTS_BALL_WORDS.any { it in normalized }
            if (!hasSport && (normalized.contains(BALL_WORD) ||
                    normalized.contains(GALABAL) ||
                    normalized.contains(BALL_YEAR))
            ) return EventCategory.CORPORATE
        }

        // This is a substring test, so "festival" matches through "fest".
        if (CASUAL_INDICATORS.any { it in normalized }) return EventCategory.FRIENDS
        return EventCategory.OTHER
    }

    // Approximates "emoji-like": other-symbol characters plus common emoji and symbol blocks.
    private fun isEmojiLike(cp: Int): Boolean =
        Character.getType(cp) == Character.OTHER_SYMBOL.toInt() ||
            cp in 0x1F000..0x1FFFF ||
            cp in 0x2600..0x27BF ||
            cp in 0x2300..0x23FF ||
            cp in 0x2B00..0x2BFF

    /**
     * These real event names are exempt from the short-text test patterns.
     */
    private val VALID_SHORT_WORDS: Set<String> = setOf(
        "prom", "trip", "tour", "grad", "fest", "gala", "bbq", "nye", "ski",
        "gno", "jga", "evg", "evjf", "acl", "edc", "sxsw",
    )

    /**
     * The forms carrying a variation selector come before their bare forms, so no stray selector
     * is left after replacement.
     */
    private val HEART_STRINGS = listOf(
        "\u2764\ufe0f", "\u2764", "\u2665\ufe0f", "\u2665", "💕", "💞", "💗", "💓", "💖", "💘",
        "🩷", "🤍", "💙", "💚", "💛", "🧡", "💜", "🖤", "🤎", "🫶", "💑", "💏",
    )

    /**
     * The star quantifiers allow single-letter names, which is why matchesCouplePattern checks for
     * length-one groups.
     */
    private val COUPLE_AMP = Regex(
        "\\b([A-Za-z][A-Za-z'\\-]*)\\s*(?:&|\\+)\\s*([A-Za-z][A-Za-z'\\-]*)\\b",
        RegexOption.IGNORE_CASE,
    )
    /**
     * Both names need at least two letters, and the conjunctions are matched case-insensitively.
     */
    private val COUPLE_AND = Regex(
        "\\b([A-Za-z][A-Za-z'\\-]+)\\s+(?:and|y|e|og|und|et|ja|och|en|ve)\\s+([A-Za-z][A-Za-z'\\-]+)\\b",
        RegexOption.IGNORE_CASE,
    )

    private val NON_COUPLE_WORDS = setOf(
        "testing", "test", "report", "meeting", "review", "planning",
        "session", "class", "team", "group", "project",
    )

    private val MR_MRS_PATTERNS = listOf(
        Regex("\\bmr\\.?\\s*(?:&|and|\\+)\\s*(?:mr|mrs)\\.?\\b|\\bmrs\\.?\\s*(?:&|and|\\+)\\s*mrs\\.?\\b", RegexOption.IGNORE_CASE),
        Regex("\\bherr\\s*(?:&|und|\\+)\\s*frau\\b", RegexOption.IGNORE_CASE),
        Regex("\\bm\\.?\\s*(?:&|et|\\+)\\s*mme\\b|\\bmonsieur\\s*(?:&|et|\\+)\\s*madame\\b", RegexOption.IGNORE_CASE),
        Regex("\\bsr\\.?\\s*(?:&|y|\\+)\\s*sra\\.?\\b|\\bsenor\\s*(?:&|y|\\+)\\s*senora\\b", RegexOption.IGNORE_CASE),
        Regex("\\bsig\\.?\\s*(?:&|e|\\+)\\s*sig\\.?\\s*ra\\.?\\b|\\bsignor\\s*(?:&|e|\\+)\\s*signora\\b", RegexOption.IGNORE_CASE),
        Regex("\\bsr\\.?\\s*(?:&|e|\\+)\\s*sra\\.?\\b", RegexOption.IGNORE_CASE),
        Regex("\\bheer\\s*(?:&|en|\\+)\\s*mevrouw\\b|\\bdhr\\.?\\s*(?:&|en|\\+)\\s*mevr\\.?\\b", RegexOption.IGNORE_CASE),
    )

    /**
     * Without IGNORE_CASE, the surname must start with a capital letter, while the wedding word
     * may start with either case.
     */
    private val SURNAME_BEFORE_WEDDING_WORD = Regex(
        "\\b[A-Z][a-z]{2,}(?:\\s*-\\s*[A-Z][a-z]+)?\\s+(?:[Ww]edding|[Rr]eception|[Hh]ochzeit|[Mm]ariage|[Bb]oda|[Mm]atrimonio|[Cc]asamento|[Bb]ryll(?:op|up|upet)|[Bb]r[\u00f6o]llop|[Bb]ruiloft|[Hh][\u00e4a][\u00e4a]t)\\b",
    )
    private val WEDDING_WORD_BEFORE_SURNAME = Regex(
        "\\b(?:[Mm]ariage|[Bb]oda|[Mm]atrimonio|[Cc]asamento|[Hh]ochzeit|[Bb]ryllup|[Bb]r[\u00f6o]llop|[Bb]ruiloft)\\s+[A-Z][a-z]{2,}\\b",
    )
    /**
     * The captured word must end in s and is compared in lower case against EXCLUDED_SURNAMES.
     */
    private val THE_SURNAME_ENGLISH = Regex("\\b[Tt][Hh][Ee]\\s+([A-Za-z]{3,}'?[Ss])\\b")
    private val THE_SURNAME_GERMAN = Regex("\\bdie\\s+([a-z\u00c0-\u00ff]{3,}s)\\b", RegexOption.IGNORE_CASE)
    private val FAMILY_PLUS_SURNAME = Regex(
        "\\b(?:[Ff]amilie|[Ff]amilien|[Ff]amiljen|[Ff]amiglia|[Ff]amille|[Ff]amilia|[Ff]am[i\u00ed]lia)\\s+[A-Z][a-z\u00c0-\u00ff]{2,}\\b",
    )

    /**
     * Entries are lower case because matchesSurnamePattern lowercases the captured word before
     * looking it up.
     */
    private val EXCLUDED_SURNAMES = setOf(
        "boys", "girls", "guys", "kids", "friends", "folks", "people",
        "bros", "pals", "mates", "dudes", "ladies", "gents", "babes",
    )

    private val XV_WORD = Regex("\\bxv\\b")
    private val FIFTEEN_ANOS = Regex("\\b15\\s*a[n\u00f1]os\\b")
    private val MIS_15 = Regex("\\bmis\\s*15\\b")
    /**
     * The dot accepts any single character between "cinco" and "era".
     */
    private val CINCONERA = Regex("cinco.era")

    /**
     * Both patterns are anchored, so the whole trimmed title must be a date, such as "12/06/2025"
     * or "2025-06-12".
     */
    private val DATE_PATTERNS = listOf(
        Regex("^\\d{1,2}[/.\\-]\\d{1,2}[/.\\-]\\d{2,4}$"),
        Regex("^\\d{4}[/.\\-]\\d{1,2}[/.\\-]\\d{1,2}$"),
    )
    /**
     * The pattern is anchored and allows no space between the name and the year.
     */
    private val SURNAME_YEAR = Regex("^[a-z]{3,}20[2-9]\\d$")
    private val YEAR_IN_TEXT = Regex("\\b20[2-9]\\d\\b")
    private val WHITESPACE = Regex("\\s+")

    private val BALL_WORD = Regex("\\bball\\b")
    private val GALABAL = Regex("\\bgalabal")
    /**
     * This pattern is unanchored, so it also matches "ball'24" and "ball 2024".
     */
    private val BALL_YEAR = Regex("ball\\s*(20|'?\\d{2})")

    private val TRIP_INDICATORS = listOf(
        "interrail", "eurotrip", "citytrip", "city trip", "roadtrip", "road trip",
    )

    private val CORPORATE_INDICATORS = listOf(
        "gala", "symposium", "summit", "dinner dance", "annual dinner",
        "fundraiser", "benefit",
    )

    private val SPORTS_BALL_WORDS = setOf(
        "football", "basketball", "baseball", "softball", "volleyball",
        "netball", "kickball", "dodgeball", "handball", "pickleball",
        "stickball",
    )

    private val CASUAL_INDICATORS = listOf(
        "class weekend", "family weekend", "fest", "camp", "camping",
        "weekend",
    )

    /**
     * Code points below this value are ASCII.
     */
    private const val ASCII_LIMIT = 128
    private const val VARIATION_SELECTOR = 0xFE0F
    private const val ZERO_WIDTH_JOINER = 0x200D
}
