/*
 * Shows the scan sheet on a bare AppCompatActivity and decodes an event link. It then checks that
 * the caller received exactly that one code and that the sheet was removed.
 */
package com.tallaria.pov.shared_ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.budiyev.android.codescanner.CodeScannerView
import com.tallaria.pov.shared_ui.components.bottomsheet.QRCodeScanBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QRCodeScanBottomSheetTest {

    @After
    fun tearDown() {
        // Stops any global Koin context so the next test can start one again.
        stopKoin()
    }

    @Test
    fun `a scanned event code closes the sheet and reaches the caller`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val scanned = mutableListOf<String>()
        // A scan error is rethrown, so it fails the test.
        val sheet = QRCodeScanBottomSheet.newInstance(onCodeScanned = { scanned += it }, onScanFailed = { throw it })
        sheet.show(activity.supportFragmentManager, "scannerSheet")
        // Lets the show transaction commit and create the view before requireView.
        shadowOf(Looper.getMainLooper()).idle()

        sheet.requireView().findViewById<CodeScannerView>(R.id.scannerView).decode("https://app.example/qr/event42")
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one delivery, holding the decoded text unchanged.
        assertEquals(listOf("https://app.example/qr/event42"), scanned)
        assertFalse(sheet.isAdded)
    }
}
