/*
 * Tests the QR code screens under Robolectric: the styles activity, the share bottom sheet, the
 * templates bottom sheet and the older sharing activity. Each screen is reached through
 * QRCodeNavigation from a host activity. openStarted brings up the activity the host started, and
 * settle lets pending work finish before anything is asserted. The QR image's encoded text is
 * compared with the event URL on every screen. Colours, toasts, started intents, list sizes and
 * icon resources show the effect of each tap. A further test recreates the activities and sheets
 * and checks that they keep their single page and their event.
 */
package com.tallaria.pov.features.qrcodesharing

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tallaria.pov.AppTest
import com.tallaria.pov.business.session.history.AppHistory
import com.tallaria.pov.features.hostActivity
import com.tallaria.pov.features.openStarted
import com.tallaria.pov.features.qrCodeText
import com.tallaria.pov.features.qrcodesharing.ui.QRCodeSharingActivity
import com.tallaria.pov.features.qrcodesharing.ui.styles.QRCodeStylesActivity
import com.tallaria.pov.features.qrcodesharing.ui.styles.templates.Templates
import com.tallaria.pov.features.settle
import com.tallaria.pov.navigation.navigators.QRCodeNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class QRCodeScreensTest : AppTest() {

    /**
     * Every screen here must encode this URL in its QR image.
     */
    private val eventUrl = "https://events.example/qr/wedding-ana-ben"

    @Test
    fun `the styles screen colours the event's QR code, saves it, opens a template and the tips`() {
        val host = hostActivity()
        get<QRCodeNavigation>().navigateToStyles(host, eventUrl, isGold = false)
        val styles = openStarted(host)
        val qrCode = styles.findViewById<ImageView>(R.id.qrCodeImage)
        // Reads the top-left pixel of the QR bitmap, which the assertions treat as the background
        // colour.
        fun background() = (qrCode.drawable as BitmapDrawable).bitmap.getPixel(0, 0)
        assertEquals(eventUrl, qrCode.qrCodeText())
        assertEquals(Color.WHITE, background())

        // The corner pixel follows the chosen options: black after the white option, fully
        // transparent after the transparent background, which also shows the transparentBackground
        // view.
        styles.findViewById<View>(R.id.colorWhiteOption).performClick()
        settle()
        assertEquals(Color.BLACK, background())
        styles.findViewById<View>(R.id.backgroundOptionTransparent).performClick()
        settle()
        assertEquals(Color.TRANSPARENT, background())
        assertEquals(View.VISIBLE, styles.findViewById<View>(R.id.transparentBackground).visibility)

        // Saving shows the saved-to-photos toast.
        styles.findViewById<View>(R.id.downloadButton).performClick()
        settle()
        assertEquals("QR code saved to your photos", ShadowToast.getTextOfLatestToast())

        // A non-gold camera lists exactly Templates.getTemplates(false). Tapping the first preview
        // opens the first base template's URL.
        val templates = styles.findViewById<RecyclerView>(R.id.canvaTemplatesList)
        assertEquals(Templates.getTemplates(false).size, templates.adapter!!.itemCount)
        templates.getChildAt(0).findViewById<View>(R.id.templatePreviewImage).performClick()
        settle()
        assertEquals(Templates.base.first().canvaUrl, shadowOf(styles).nextStartedActivity.dataString)

        // The tips button shows the badge icon before the tips have been seen. Opening the tips
        // lists 4 of them and records hasSeenQRCodeTips, and after going back the plain icon is
        // shown.
        val tipsButton = styles.findViewById<ImageButton>(R.id.barTipsButton)
        assertEquals(R.drawable.icon_tip_badge, shadowOf(tipsButton.drawable).createdFromResId)
        tipsButton.performClick()
        settle()
        assertEquals(4, styles.findViewById<RecyclerView>(R.id.tipsList).adapter!!.itemCount)
        assertTrue(get<AppHistory>().hasSeenQRCodeTips)
        (styles as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.drawable.icon_tip, shadowOf(styles.findViewById<ImageButton>(R.id.barTipsButton).drawable).createdFromResId)
    }

    @Test
    fun `the share sheet shows the QR code, shares the link and leads to the styles`() {
        val host = hostActivity()
        // Styles are enabled and the camera is gold, which both matter for the clickable area
        // further down.
        get<QRCodeNavigation>().presentShareSheet(host.supportFragmentManager, "Ana & Ben", eventUrl, enableStyles = true, isGold = true)
        settle()
        val sheet = host.supportFragmentManager.findFragmentByTag("ShareBottomSheet")!!
        val view = sheet.requireView()
        assertEquals("Ana & Ben", view.findViewById<TextView>(R.id.eventTitleText).text)
        assertEquals(eventUrl, view.findViewById<ImageView>(R.id.qrCodeImage).qrCodeText())

        // Sharing the link starts a chooser whose wrapped intent carries the URL in EXTRA_TEXT.
        view.findViewById<View>(R.id.shareLinkButton).performClick()
        settle()
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Suppressed because the typeless getParcelableExtra is deprecated.
        @Suppress("DEPRECATION")
        assertEquals(eventUrl, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // The clickable area starts the styles activity with IS_GOLD_KEY true and removes the
        // sheet.
        view.findViewById<View>(R.id.clickableArea).performClick()
        settle()
        val styles = shadowOf(host).nextStartedActivity
        assertEquals(QRCodeStylesActivity::class.java.name, styles.component!!.className)
        assertTrue(styles.getBooleanExtra(QRCodeStylesActivity.IS_GOLD_KEY, false))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun `gold templates are locked for a camera without gold and listed for a gold one`() {
        val host = hostActivity()
        val navigation = get<QRCodeNavigation>()
        // Each pass dismisses its sheet before the next, so findFragmentByTag finds the sheet
        // opened in that pass.
        for (isGold in listOf(false, true)) {
            navigation.presentTemplatesSheet(host.supportFragmentManager, isGold)
            settle()
            val sheet = host.supportFragmentManager.findFragmentByTag("QRTemplatesBottomSheet")!!
            val view = sheet.requireView()
            val gold = view.findViewById<RecyclerView>(R.id.goldTemplatesList)
            assertEquals(if (isGold) "Unlocked with Gold" else "Available with Gold", view.findViewById<TextView>(R.id.goldTemplatesTitleText).text)
            // Gold previews are dimmed to half alpha when locked and drawn fully opaque when
            // unlocked.
            assertEquals(if (isGold) 1f else .5f, gold.getChildAt(0).findViewById<View>(R.id.templatePreviewImage).alpha)
            assertEquals(Templates.base.size, view.findViewById<RecyclerView>(R.id.baseTemplatesList).adapter!!.itemCount)
            (sheet as androidx.fragment.app.DialogFragment).dismiss()
            settle()
        }

        // Opened as gold, the styles list holds Templates.getTemplates(true).
        navigation.navigateToStyles(host, eventUrl, isGold = true)
        val styles = openStarted(host)
        assertEquals(Templates.getTemplates(true).size, styles.findViewById<RecyclerView>(R.id.canvaTemplatesList).adapter!!.itemCount)
    }

    @Test
    fun `rotated, the QR screens hold one page and the sheets keep their event`() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The activity class comes from each intent's component. setup() followed by recreate()
        // performs a configuration change.
        for (intent in listOf(QRCodeStylesActivity.newIntent(context, eventUrl, isGold = false), QRCodeSharingActivity.newIntent(context, eventUrl))) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
            val screen = Robolectric.buildActivity(type, intent).setup().recreate().get()
            settle()
            // Exactly one fragment in fragment_container means recreation restored the page
            // without adding a second one.
            assertEquals(1, screen.supportFragmentManager.fragments.count { it.id == R.id.fragment_container })
            assertEquals(eventUrl, screen.findViewById<ImageView>(R.id.qrCodeImage).qrCodeText())
        }

        // The controller is kept so the host itself can be recreated once both sheets are open.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val navigation = get<QRCodeNavigation>()
        navigation.presentShareSheet(host.get().supportFragmentManager, "Ana & Ben", eventUrl, enableStyles = true, isGold = true)
        navigation.presentTemplatesSheet(host.get().supportFragmentManager, isGold = true)
        settle()
        // After recreation, both sheets must be restored with the title, URL and gold state they
        // were opened with.
        val rotated = host.recreate().get()
        settle()
        val share = rotated.supportFragmentManager.findFragmentByTag("ShareBottomSheet")!!.requireView()
        assertEquals("Ana & Ben", share.findViewById<TextView>(R.id.eventTitleText).text)
        assertEquals(eventUrl, share.findViewById<ImageView>(R.id.qrCodeImage).qrCodeText())
        val templates = rotated.supportFragmentManager.findFragmentByTag("QRTemplatesBottomSheet")!!.requireView()
        assertEquals("Unlocked with Gold", templates.findViewById<TextView>(R.id.goldTemplatesTitleText).text)
    }

    @Test
    fun `the older sharing screen shows the QR code of the event it is started with`() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = QRCodeSharingActivity.newIntent(context, eventUrl)
        val activity = Robolectric.buildActivity(QRCodeSharingActivity::class.java, intent).setup().get()
        settle()
        // Started through its own newIntent, the screen shows the "QR code" title and the event's
        // QR code. Its navigation button finishes it.
        assertEquals("QR code", activity.findViewById<TextView>(R.id.barTitle).text)
        assertEquals(eventUrl, activity.findViewById<ImageView>(R.id.qrCodeImage).qrCodeText())

        activity.findViewById<View>(R.id.barNavButton).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }
}
