/*
 * Builds the list of event upgrades the user can buy. It fetches store products for the standard
 * offering, and for the gold offering when asked, and turns each into an EventUpgrade whose
 * minutes come from the leading digits of the product id. Each fetched list must contain every id
 * in the matching hard-coded fallback list. If a fetch or that check fails, the error is recorded
 * and the hard-coded lists are emitted instead. The flow emits exactly one list per collection.
 */
package com.tallaria.pov.business.event.usecase.purchase

import com.revenuecat.purchases.models.StoreProduct
import com.tallaria.pov.business.event.model.EventUpgrade
import com.tallaria.pov.core.payments.PaymentsManager
import com.tallaria.pov.shared.logs.recordToCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetEventUpgradesUseCase(
    private val paymentsManager: PaymentsManager
) {
    /**
     * Cold flow: every collection repeats the store fetch. Standard upgrades always come before
     * gold ones in the emitted list.
     */
    operator fun invoke(includeGold: Boolean): Flow<List<EventUpgrade>> = flow {
        val upgrades = try {
            val standards =
                paymentsManager.listOfferProducts("pov_upgrades")
                    .mapNotNull {
                        // Products whose id has no leading digits give null here and are dropped
                        // silently.
                        it.toEventUpgrade(isGold = false)
                    }.requireUpgrades(standardFallback(), "pov_upgrades")

            val golds =
                if (includeGold) {
                    // Fetched only when includeGold is true, so a gold failure cannot happen when
                    // gold is not requested.
                    paymentsManager.listOfferProducts("pov_gold_upgrades")
                        .mapNotNull {
                            it.toEventUpgrade(isGold = true)
                        }.requireUpgrades(goldFallback(), "pov_gold_upgrades")
                } else {
                    emptyList()
                }

            standards + golds
        } catch (e: Throwable) {
            e.recordToCrashlytics("Failed to fetch all required upgrades")
            // Any failure discards both fetched lists, even if only the gold one was incomplete,
            // and returns the matching fallbacks instead.
            if (includeGold) standardFallback() + goldFallback() else standardFallback()
        }

        emit(upgrades)
    }

    private fun StoreProduct.toEventUpgrade(isGold: Boolean): EventUpgrade? {
        // For example, id "105upgrade2v" gives 105 minutes, and "upgrade" gives null.
        val minutes = getIntValue(id)

        if (minutes == null) {
            return null
        } else
            return EventUpgrade(
                id = this.id,
                minutes = minutes,
                priceInMicros = this.price.amountMicros,
                price = this.price.formatted,
                isGold = isGold
            )
    }

    /**
     * Serves two roles: these ids must be present in the fetched standard list, and the list
     * itself is the result on failure. Prices are in micros, so 4990000 is 4.99.
     */
    private fun standardFallback(): List<EventUpgrade> =
        listOf(
            EventUpgrade("5upgrade2", 5, 4990000, "$4.99"),
            EventUpgrade("10upgrade2", 10, 9990000, "$9.99"),
            EventUpgrade("15upgrade2", 15, 14990000, "$14.99"),
            EventUpgrade("20upgrade2", 20, 19990000, "$19.99"),
            EventUpgrade("25upgrade2", 25, 24990000, "$24.99"),
            EventUpgrade("30upgrade2", 30, 29990000, "$29.99"),
            EventUpgrade("35upgrade2", 35, 34990000, "$34.99"),
            EventUpgrade("50upgrade2", 50, 49990000, "$49.99"),
            EventUpgrade("55upgrade2", 55, 54990000, "$54.99"),
            EventUpgrade("60upgrade2", 60, 59990000, "$59.99"),
            EventUpgrade("65upgrade2", 65, 64990000, "$64.99"),
            EventUpgrade("75upgrade2", 75, 74990000, "$74.99"),
            EventUpgrade("85upgrade2", 85, 84990000, "$84.99"),
            EventUpgrade("90upgrade2", 90, 89990000, "$89.99"),
        )

    /**
     * Holds two id families, "upgrade2v" and "upgradev". Ids in both families must be present in
     * the fetched gold list, and both families appear in the fallback result.
     */
    private fun goldFallback(): List<EventUpgrade> =
        listOf(
            EventUpgrade("10upgrade2v", 10, 9990000, "$9.99", isGold = true),
            EventUpgrade("15upgrade2v", 15, 14990000, "$14.99", isGold = true),
            EventUpgrade("25upgrade2v", 25, 24990000, "$24.99", isGold = true),
            EventUpgrade("30upgrade2v", 30, 29990000, "$29.99", isGold = true),
            EventUpgrade("35upgrade2v", 35, 34990000, "$34.99", isGold = true),
            EventUpgrade("40upgrade2v", 40, 39990000, "$39.99", isGold = true),
            EventUpgrade("45upgrade2v", 45, 44990000, "$44.99", isGold = true),
            EventUpgrade("50upgrade2v", 50, 49990000, "$49.99", isGold = true),
            EventUpgrade("55upgrade2v", 55, 54990000, "$54.99", isGold = true),
            EventUpgrade("60upgrade2v", 60, 59990000, "$59.99", isGold = true),
            EventUpgrade("65upgrade2v", 65, 64990000, "$64.99", isGold = true),
            EventUpgrade("70upgrade2v", 70, 69990000, "$69.99", isGold = true),
            EventUpgrade("75upgrade2v", 75, 74990000, "$74.99", isGold = true),
            EventUpgrade("80upgrade2v", 80, 79990000, "$79.99", isGold = true),
            EventUpgrade("85upgrade2v", 85, 84990000, "$84.99", isGold = true),
            EventUpgrade("90upgrade2v", 90, 89990000, "$89.99", isGold = true),
            EventUpgrade("95upgrade2v", 95, 94990000, "$94.99", isGold = true),
            EventUpgrade("105upgrade2v", 105, 104990000, "$104.99", isGold = true),
            EventUpgrade("110upgrade2v", 110, 109990000, "$109.99", isGold = true),
            EventUpgrade("115upgrade2v", 115, 114990000, "$114.99", isGold = true),
            EventUpgrade("120upgrade2v", 120, 119990000, "$119.99", isGold = true),
            EventUpgrade("5upgradev", 5, 4990000, "$4.99", isGold = true),
            EventUpgrade("10upgradev", 10, 9990000, "$9.99", isGold = true),
            EventUpgrade("15upgradev", 15, 14990000, "$14.99", isGold = true),
            EventUpgrade("20upgradev", 20, 19990000, "$19.99", isGold = true),
            EventUpgrade("25upgradev", 25, 24990000, "$24.99", isGold = true),
            EventUpgrade("30upgradev", 30, 29990000, "$29.99", isGold = true),
        )

    private fun List<EventUpgrade>.requireUpgrades(
        upgrades: List<EventUpgrade>,
        listId: String
    ): List<EventUpgrade> {
        // Only missing ids fail. Extra fetched ids and duplicates pass, and the receiver is
        // returned unchanged.
        require(this.map { it.id }.containsAll(upgrades.map { it.id })) {
            "list does not contain required upgrades ids for $listId"
        }

        return this
    }

    // Leading digits of a product id, e.g. "15upgrade2" -> 15
    private fun getIntValue(value: String): Int? {
        // Digits are taken only up to the first non-digit. A run too long for Int also yields null
        // through toIntOrNull.
        return value.takeWhile { it.isDigit() }.toIntOrNull()
    }
}
