/*
 * Drives the paywall with Compose test APIs under Robolectric on a phone-sized screen. The paywall
 * is opened the way the app opens it: PaywallNavigation starts it from a plain host activity, and
 * the test launches the intent that was started, for a result. What the screen shows is read as
 * text through ScreenPrinter and toasts. Outcomes are checked through the activity result and
 * through use cases that read the created or updated camera back. For the upgrade test only,
 * PaidStore shadows PaymentsManager so that any product is found, purchases succeed, and the id
 * bought is recorded.
 */
package com.tallaria.pov.features.packages

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.TestStoreProduct
import com.tallaria.pov.AppTest
import com.tallaria.pov.ScreenPrinter
import com.tallaria.pov.business.event.model.EventRequestType
import com.tallaria.pov.business.event.usecase.creation.CreateEventUseCase
import com.tallaria.pov.business.event.usecase.fetch.FetchHostingEventsUseCase
import com.tallaria.pov.business.event.usecase.v2.GetEventDataUseCase
import com.tallaria.pov.business.model.event.EventTier
import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.business.newCamera
import com.tallaria.pov.core.payments.PaymentsManager
import com.tallaria.pov.core.payments.model.PurchaseProductResult
import com.tallaria.pov.features.packages.dialog.GuestPackageSelectionDialog
import com.tallaria.pov.features.hostActivity
import com.tallaria.pov.features.packages.ui.components.featureslist.FeaturesListTestTags
import com.tallaria.pov.features.packages.ui.components.featureslist.ReviewsCarousel
import com.tallaria.pov.features.packages.ui.components.tierselector.TierSelectorTestTags
import com.tallaria.pov.features.packages.ui.model.FeatureDisplayModel
import com.tallaria.pov.features.packages.ui.model.ReviewDisplayModel
import com.tallaria.pov.features.packages.ui.sheets.AudioGuestbookSheet
import com.tallaria.pov.features.packages.ui.model.TierDisplayModel
import com.tallaria.pov.navigation.navigators.PaywallNavigation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/**
 * On a phone-sized screen, so that the feature rows stand above the tier selector.
 */
@Config(qualifiers = "w412dp-h915dp")
class PaywallTest : AppTest() {

    /**
     * An empty rule, because each test launches its own activity and the rule only supplies the
     * Compose test APIs.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Opens the paywall as the app does: PaywallNavigation from the host's screen, then the intent it starts.
     */
    private fun openPaywall(info: EventCreationInfo): ActivityScenario<PaywallActivity> {
        // The started intent is taken from the host's shadow and relaunched for a result, so
        // resultCode and resultData can be read later. waitForIdle lets the first composition
        // finish before any query.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        get<PaywallNavigation>().navigateToPaywall(host, info)
        return ActivityScenario.launchActivityForResult<PaywallActivity>(shadowOf(host).nextStartedActivityForResult.intent)
            .also { compose.waitForIdle() }
    }

    /**
     * onActivity runs the block on the main thread before returning, so the captured var holds the
     * description when it is returned.
     */
    private fun ActivityScenario<PaywallActivity>.screen(): String {
        var screen = ""
        onActivity { screen = ScreenPrinter.describe(it.findViewById<View>(android.R.id.content)) }
        return screen
    }

    /**
     * Lists the cameras hosted by "host-uid". The tests use it to see whether publishing created a
     * camera.
     */
    private fun hostedCameras() = runBlocking { get<FetchHostingEventsUseCase>()("host-uid") }

    private fun camera(id: String) = runBlocking { get<GetEventDataUseCase>()(EventRequestType.ByIdAndType(id, EventType.SCHEDULED)) }

    @Test
    fun `new camera - tiers with the fallback prices, a paid choice ends unpaid, the free one creates the camera`() {
        // use closes the scenario at the end of the block.
        openPaywall(newCamera("ev1")).use { paywall ->
            val screen = paywall.screen()
            // A wedding starts on Classic for 100 guests; Gold is offered at the same count.
            listOf("\"MINI\" \"Free\" \"Up to 10 guests\"", "\"CLASSIC\" \"$34.99\" \"Up to 100 guests\" [selected]", "\"GOLD\" \"$54.99\"")
                .forEach { assertTrue(it, it in screen) }

            // Classic is selected and the default store does not complete the payment, so
            // publishing shows the failure toast and creates no camera.
            compose.onNodeWithText("Publish").performClick()
            compose.waitForIdle()
            assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())
            assertTrue(hostedCameras().isEmpty())

            // Mini is the free tier, so publishing creates the camera directly. The result then
            // carries the tier id "mini" and a maximum of 10 guests.
            compose.onNodeWithTag(TierSelectorTestTags.tierCell(TierDisplayModel.Mini)).performClick()
            compose.onNodeWithText("Publish").performClick()
            compose.waitForIdle()
            assertEquals("Camera created", ShadowToast.getTextOfLatestToast())
            assertEquals(Activity.RESULT_OK, paywall.result.resultCode)
            assertEquals("mini", paywall.result.resultData.getStringExtra("result_tier_id"))
            assertEquals(10, paywall.result.resultData.getIntExtra("result_max_guests", 0))
            val created = hostedCameras().single()
            assertEquals("ev1", created.key)
            assertEquals(EventTier.MINI, created.tier)
        }
        // Without a camera the paywall has nothing to show.
        assertTrue(Robolectric.buildActivity(PaywallActivity::class.java).create().get().isFinishing)
    }

    @Test
    fun `feature rows expand, the guestbook sheet upgrades to Gold, the guest sheet picks the custom size asked by email`() {
        openPaywall(newCamera("ev2")).use { paywall ->
            val qrCode = compose.onNodeWithTag(FeaturesListTestTags.row(FeatureDisplayModel.QRCode))
            // The first tap expands the QR code row and shows its detail text; the second tap
            // collapses it again.
            qrCode.performClick()
            compose.onNodeWithText("colours and background", substring = true).assertExists()
            qrCode.performClick()
            compose.onNodeWithText("colours and background", substring = true).assertDoesNotExist()

            compose.onNodeWithText("Audio guestbook").performClick()
            compose.onNodeWithTag("audio_guestbook_sheet_root").assertExists()
            // The sheet's upgrade row must close the sheet and leave Gold selected in the tier
            // selector.
            compose.onNodeWithTag("audio_guestbook_sheet_upgrade_row").performClick()
            compose.onNodeWithTag("audio_guestbook_sheet_root").assertDoesNotExist()
            compose.onNodeWithTag(TierSelectorTestTags.tierCell(TierDisplayModel.Gold)).assertIsSelected()

            compose.onNodeWithTag(FeaturesListTestTags.row(FeatureDisplayModel.PrintableTemplates(TierDisplayModel.Gold))).performClick()
            compose.waitForIdle()
            // The printable-templates row opens the templates bottom sheet as a fragment tagged
            // QRTemplatesBottomSheet.
            paywall.onActivity { assertTrue(it.supportFragmentManager.findFragmentByTag("QRTemplatesBottomSheet")!!.isVisible) }

            compose.onNodeWithTag(TierSelectorTestTags.tierCell(TierDisplayModel.Mini)).performClick()
            // With Mini selected, a feature Mini lacks answers with a toast and does not open
            // anything.
            compose.onNodeWithText("Customer support").performClick()
            compose.waitForIdle()
            assertEquals("Choose a bigger package to unlock this feature", ShadowToast.getTextOfLatestToast())

            compose.onNodeWithTag(FeaturesListTestTags.row(FeatureDisplayModel.ParticipantsNumber(100))).performClick()
            compose.waitForIdle()
            lateinit var sheet: View
            // The dialog's view is captured on the main thread so it can be touched and described
            // afterwards.
            paywall.onActivity {
                sheet = (it.supportFragmentManager.findFragmentByTag("GuestPackageSelectionSheet") as GuestPackageSelectionDialog).requireView()
            }
            // Seven cells: free, the five Classic sizes and the custom size, touched on the last one.
            val cells = sheet.findViewById<View>(R.id.llContainer)
            // Aims at the middle of the seventh of seven equal-width cells, at half height. For a
            // container 700 px wide, that is 650 px past the container's x.
            val x = cells.x + cells.width * 6.5f / 7
            val y = cells.y + cells.height / 2f
            // A DOWN and then an UP at the same point, both at time 0, make a tap.
            sheet.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            sheet.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
            val shown = ScreenPrinter.describe(sheet)
            assertTrue(shown, "\"251+ guests\"" in shown && "\"Custom pricing\"" in shown)
            // Back closes the guest sheet. The paywall must then show the over-250 choice and its
            // "Contact us" button.
            sheet.findViewById<View>(R.id.imgBack).performClick()
            compose.waitForIdle()

            compose.onNodeWithText("More than 250 guests").assertExists()
            compose.onNodeWithText("Contact us").performClick()
            compose.waitForIdle()
            paywall.onActivity {
                // Contact opens a mailto VIEW intent whose subject names pricing over 250 guests.
                val email = shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, email.action)
                assertEquals("mailto:support@app.example?subject=event%20pricing%20over%20250", email.dataString)
            }
            // Asking by email creates no camera.
            assertTrue(hostedCameras().isEmpty())
        }
    }

    @Test
    @Config(shadows = [PaidStore::class], instrumentedPackages = ["com.tallaria.pov.core.payments"])
    fun `upgrading a camera buys the difference package and updates the camera`() {
        // The camera is created first as Classic for 50 guests and then reopened in edit mode,
        // which makes the paywall offer upgrade packages.
        val existing = newCamera("ev3", guests = 50, tier = EventTier.CLASSIC)
        runBlocking { get<CreateEventUseCase>()(existing).first() }
        openPaywall(existing.copy(isEditMode = true)).use { paywall ->
            // A Classic camera for 50 guests: 100 guests for the difference of the two packages, or Gold.
            val screen = paywall.screen()
            listOf("\"GUESTS UPGRADE\" \"$19.99\" \"Up to 100 guests\"", "\"GOLD UPGRADE\" \"$14.99\"")
                .forEach { assertTrue(it, it in screen) }
            // Upgrade stays disabled until one of the upgrade options is picked.
            compose.onNodeWithText("Upgrade").assertIsNotEnabled()

            compose.onNodeWithText("GUESTS UPGRADE").performClick()
            compose.onNodeWithText("Upgrade").performClick()
            compose.waitForIdle()
            // The shadow recorded the product id of the package that was bought.
            assertEquals("20upgrade2", PaidStore.bought)
            assertEquals("Camera updated", ShadowToast.getTextOfLatestToast())
            assertEquals(Activity.RESULT_OK, paywall.result.resultCode)
            // Reading the camera back shows it raised to 100 guests while staying on the Classic
            // tier.
            val updated = camera("ev3")
            assertEquals(100, updated.maxGuests)
            assertEquals(EventTier.CLASSIC, updated.tier)
        }
    }

    @Test
    fun `the guestbook sheet shown from its first frame stays open, and reviews may share a title`() {
        // Compose state, so that onDismiss flipping it would recompose and hide the sheet.
        // isVisible still being true afterwards means the sheet did not dismiss itself on its
        // first frame.
        var isVisible by mutableStateOf(true)
        val review = ReviewDisplayModel("Just wow", "Loved it", "Guest", 5)
        hostActivity().setContent {
            AudioGuestbookSheet(isVisible, isGoldTierSelected = false, upgradePrice = "$20.00", onDismiss = { isVisible = false }, onUpgradeClick = {})
            // Two reviews share a title and differ only in their author. Finding "Host" shows that
            // the second one is rendered.
            ReviewsCarousel(listOf(review, review.copy(author = "Host")))
        }
        compose.waitForIdle()
        compose.onNodeWithTag("audio_guestbook_sheet_root").assertExists()
        assertTrue(isVisible)
        compose.onNodeWithText("Host", substring = true).assertExists()
    }

    /**
     * A store that answers paid, for the upgrade test alone.
     */
    @Implements(PaymentsManager::class)
    class PaidStore {
        /**
         * These methods replace PaymentsManager's suspend methods, whose parameter lists end in a
         * Continuation. Returning the value directly gives the caller its result without
         * suspending.
         */
        @Implementation
        fun findProduct(id: String, continuation: Continuation<StoreProduct?>): Any =
            TestStoreProduct(id, id, id, Price("$1.00", 1_000_000, "USD"), null, null, null)

        @Implementation
        fun purchaseProduct(product: StoreProduct, activity: AppCompatActivity, continuation: Continuation<PurchaseProductResult>): Any {
            // Records the id so the test can check which package was purchased.
            bought = product.id
            return PurchaseProductResult.Success
        }

        companion object {
            /**
             * Kept in the companion because Robolectric makes its own shadow instances. Being
             * static, the value stays set until something assigns it again.
             */
            var bought: String? = null
        }
    }
}
