/*
 * Buys one event upgrade. It looks up the store product by id, starts the purchase from the given
 * activity, and maps the payments result onto the domain result. The flow emits that result once
 * per collection.
 */
package com.tallaria.pov.business.event.usecase.purchase

import androidx.appcompat.app.AppCompatActivity
import com.tallaria.pov.business.event.model.UpgradePurchaseResult
import com.tallaria.pov.core.payments.PaymentsManager
import com.tallaria.pov.core.payments.model.PurchaseProductResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PurchaseEventUpgradeUseCase(
    private val paymentsManager: PaymentsManager
) {
    operator fun invoke(
        callerScreen: AppCompatActivity,
        upgradeId: String,
        fallbackId: String? = null
    ): Flow<UpgradePurchaseResult> = flow {
        val product = paymentsManager.findProduct(upgradeId)

        // An unknown id never reaches the purchase step and yields a Failure that names the id.
        val purchaseResult = if (product == null) {
            UpgradePurchaseResult.Failure("Product not found for $upgradeId")
        } else {
            paymentsManager.purchaseProduct(product, callerScreen).mapToDomainModel()
        }

        emit(purchaseResult)
    }

    /**
     * Each of the three payment outcomes maps to its domain counterpart.
     */
    private fun PurchaseProductResult.mapToDomainModel(): UpgradePurchaseResult =
        when (this) {
            is PurchaseProductResult.Success -> UpgradePurchaseResult.Success
            is PurchaseProductResult.Cancelled -> UpgradePurchaseResult.Cancelled
            is PurchaseProductResult.Failure ->
                UpgradePurchaseResult.Failure(error.message.ifBlank { error.code.name })
        }
}
