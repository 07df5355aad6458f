/*
 * Sells store products through RevenueCat. The purchases getter looks up the shared instance on
 * each access and is null while Purchases is not configured. Every method first handles that null
 * case. Listing or finding products then asks the store, and purchases are mapped to Success,
 * Cancelled or Failure.
 */
package com.tallaria.pov.core.payments

import androidx.appcompat.app.AppCompatActivity
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.PurchasesTransactionException
import com.revenuecat.purchases.awaitGetProducts
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase
import com.revenuecat.purchases.models.StoreProduct
import com.tallaria.pov.core.payments.model.PurchaseProductResult
import com.tallaria.pov.core.payments.model.PurchaseProductResult.Failure

/**
 * Store purchases through RevenueCat. Until Purchases is configured (with the app's store key) the
 * store is out of reach: offers are empty, no product is found and a purchase fails.
 */
class PaymentsManager {

    private val purchases: Purchases? get() = if (Purchases.isConfigured) Purchases.sharedInstance else null

    /**
     * The products of the offering's packages.
     */
    suspend fun listOfferProducts(offeringId: String): List<StoreProduct> {
        // An unknown offeringId, or an offering with no packages, gives an empty list. A
        // PurchasesException from awaitOfferings is not caught here.
        val offerings = purchases?.awaitOfferings() ?: return emptyList()
        return offerings.getOffering(offeringId)?.availablePackages?.map { it.product }.orEmpty()
    }

    suspend fun findProduct(id: String): StoreProduct? = try {
        // Only the first returned product is used. If the store is not configured, or the call
        // throws a PurchasesException, the result is null.
        purchases?.awaitGetProducts(listOf(id))?.firstOrNull()
    } catch (e: PurchasesException) {
        null
    }

    suspend fun purchaseProduct(product: StoreProduct, activity: AppCompatActivity): PurchaseProductResult {
        // Read once into a local, so the null check and the purchase use the same instance.
        val purchases = purchases
            ?: return Failure(PurchasesError(PurchasesErrorCode.ConfigurationError, "The store is not configured"))
        return try {
            purchases.awaitPurchase(PurchaseParams.Builder(activity, product).build())
            PurchaseProductResult.Success
        } catch (e: PurchasesTransactionException) {
            // A user cancel maps to Cancelled and any other transaction error maps to Failure.
            // Other exception types are not caught.
            if (e.userCancelled) PurchaseProductResult.Cancelled else Failure(e.error)
        }
    }

    fun logOutUser() {
        purchases?.logOut()
    }
}
