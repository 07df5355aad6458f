package com.tallaria.pov.business.event.model

import com.tallaria.pov.business.model.event.EventTier
import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.event.POVEvent

/**
 * How an event is asked for: by its link, or by its id and type.
 */
sealed interface EventRequestType {
    data class ByURL(val byURL: String) : EventRequestType
    data class ByIdAndType(val id: String, val type: EventType) : EventRequestType
}

/**
 * The tier and guest count suggested for a new event, why, and by which version of the rules.
 */
data class EventDefaults(
    val tier: EventTier,
    val maxGuests: Int,
    val reason: String,
    val version: String,
)

/**
 * A guest package sold in the store: its product id, the guests it adds and its price.
 */
data class EventUpgrade(
    val id: String,
    val minutes: Int,
    val priceInMicros: Long,
    val price: String,
    val isGold: Boolean = false,
) {
    val value: Int get() = minutes
    val amount: Long get() = priceInMicros
    val formattedPrice: String get() = price
}

sealed interface JoinEventResult {
    data object GuestLimitReached : JoinEventResult
    data object EventDeleted : JoinEventResult
    data class Success(val event: POVEvent, val redirectTo: String?) : JoinEventResult
}

sealed interface UserJoinEventResult {
    data object Joined : UserJoinEventResult
    data object Failed : UserJoinEventResult
    data class GuestLimitReached(val hostName: String, val eventURL: String) : UserJoinEventResult
}

sealed interface UpgradePurchaseResult {
    data object Success : UpgradePurchaseResult
    data object Cancelled : UpgradePurchaseResult
    data class Failure(val error: String) : UpgradePurchaseResult
}
