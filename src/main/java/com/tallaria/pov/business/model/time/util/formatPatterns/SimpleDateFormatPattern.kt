package com.tallaria.pov.business.model.time.util.formatPatterns

/**
 * Date patterns of java.text.SimpleDateFormat.
 */
enum class SimpleDateFormatPattern(val value: String) {
    GALLERY_HEADER("EEEE, MMMM d")
}
