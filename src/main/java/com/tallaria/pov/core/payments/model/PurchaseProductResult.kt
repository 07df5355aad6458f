/*
 * The outcome of a purchase: success, user cancellation, or failure carrying the store error.
 */
package com.tallaria.pov.core.payments.model

import com.revenuecat.purchases.PurchasesError

sealed interface PurchaseProductResult {
    data object Success : PurchaseProductResult
    data object Cancelled : PurchaseProductResult
    data class Failure(val error: PurchasesError) : PurchaseProductResult
}
