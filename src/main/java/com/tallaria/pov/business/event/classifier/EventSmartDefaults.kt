package com.tallaria.pov.business.event.classifier

import com.tallaria.pov.business.event.model.EventDefaults
import com.tallaria.pov.business.model.event.EventCategory
import com.tallaria.pov.business.model.event.EventIntent
import com.tallaria.pov.business.model.event.EventTier
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The tier and guest count offered first on the paywall for a new event, from its category and how
 * far away it is.
 */
object EventSmartDefaults {

    private const val VERSION = "1"
    private const val SOON_DAYS = 2

    private val categoryGuests = mapOf(
        EventCategory.WEDDING to 100,
        EventCategory.CORPORATE to 50,
        EventCategory.BIRTHDAY to 25,
        EventCategory.GRADUATION to 25,
        EventCategory.MITZVAH to 50,
        EventCategory.FESTIVAL to 25,
    )

    /**
     * Weddings and other large celebrations start on Classic with their usual guest count; an
     * event within SOON_DAYS that is no milestone, or one with no known size, starts on the free
     * Mini tier. A category still OTHER is guessed again from the name; the region is reported in
     * the reason.
     */
    fun resolve(category: EventCategory, name: String, endDate: Date, region: String): EventDefaults {
        val category = if (category == EventCategory.OTHER) EventCategoryClassifier.classify(name) else category
        val daysUntil = TimeUnit.MILLISECONDS.toDays(endDate.time - System.currentTimeMillis())
        val guests = categoryGuests[category]
        return when {
            guests == null || daysUntil < SOON_DAYS && category.intent != EventIntent.MILESTONE ->
                EventDefaults(EventTier.MINI, EventTier.MINI_MAX_GUESTS, "default:${category.value}:$region", VERSION)
            else -> EventDefaults(EventTier.CLASSIC, guests, "category:${category.value}:$region", VERSION)
        }
    }
}
