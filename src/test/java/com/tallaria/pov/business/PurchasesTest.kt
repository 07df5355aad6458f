/*
 * Checks the upgrade offers and the purchase flow through use cases obtained with get. The first
 * test reads the first emission of the upgrades flow, once without and once with gold entries. The
 * second builds and sets up a real LandingActivity, because the purchase call takes an activity,
 * and then expects a Failure result.
 */
package com.tallaria.pov.business

import com.tallaria.pov.AppTest
import com.tallaria.pov.business.event.model.UpgradePurchaseResult
import com.tallaria.pov.business.event.usecase.purchase.GetEventUpgradesUseCase
import com.tallaria.pov.business.event.usecase.purchase.PurchaseEventUpgradeUseCase
import com.tallaria.pov.presentation.landing.LandingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PurchasesTest : AppTest() {

    @Test
    fun `without the store the fallback upgrades are offered, golds only when asked for`() = runBlocking {
        val standard = get<GetEventUpgradesUseCase>()(includeGold = false).first()
        assertEquals(14, standard.size)
        assertTrue(standard.none { it.isGold })

        val all = get<GetEventUpgradesUseCase>()(includeGold = true).first()
        // Gold offers only add to the list: 14 standard plus 27 gold gives 41.
        assertEquals(14 + 27, all.size)
        val seventy = all.single { it.id == "70upgrade2v" }
        // The amount is the price times one million, so $69.99 gives 69990000.
        assertEquals(69990000L, seventy.amount)
        assertEquals("$69.99", seventy.formattedPrice)
        assertEquals(70, seventy.value)
    }

    @Test
    fun `a purchase is not paid when the store answers unpaid`() = runBlocking {
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val result = get<PurchaseEventUpgradeUseCase>()(activity, "25upgrade2").first()
        assertTrue(result is UpgradePurchaseResult.Failure)
    }
}
