/*
 * Tests the gallery screen against Firebase storage and realtime database stubs that are filled
 * directly, without any camera capture. The photo helper writes a small JPEG, uploads it to
 * storage, and records its submission and its user under the event's node with a chosen time. The
 * screen is then opened through its route and read through its adapter's current list. The tests
 * check grouping by day, filtering by the signed-in guest or another guest, the empty state,
 * export to MediaStore, the zoom dialog and recreation during an export.
 */
package com.tallaria.pov.presentation

import android.app.Dialog
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.google.firebase.storage.storage
import com.ortiz.touchview.TouchImageView
import com.tallaria.pov.R
import com.tallaria.pov.databinding.ActivityGalleryBinding
import com.tallaria.pov.presentation.gallery.GalleryActivity
import com.tallaria.pov.presentation.gallery.model.GalleryItem
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class GalleryScreenTest : ScreenTest() {

    /**
     * Binds the activity's existing layout root instead of inflating a new one, so the asserts
     * read the views on screen.
     */
    private val GalleryActivity.binding get() = ActivityGalleryBinding.bind((findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))

    /**
     * Keeps the adapter's GalleryItem entries; headers count too, so a gallery with one photo has
     * two items.
     */
    private val GalleryActivity.items get() = (binding.rvPhoto.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.filterIsInstance<GalleryItem>()

    /**
     * A photo in the gallery: its file in storage and its entry, uploaded at the given time.
     */
    private suspend fun photo(key: String, uid: String, name: String, time: Long) {
        // A blank 40 by 30 RGB image is enough to give storage a real file to serve.
        val file = File(context.filesDir, "$key.jpg").apply {
            ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", this)
        }
        val ref = Firebase.storage.reference.child("ev1/$key.jpg")
        ref.putFile(Uri.fromFile(file)).await()
        val node = Firebase.database.reference.child("episodes/ev1/interactive_submissions/$NODE")
        node.child("submissions/$key").setValue(
            mapOf("name" to name, "username" to name, "uid" to uid, "value" to ref.downloadUrl.await().toString(), "timestamp" to time),
        ).await()
        // Each photo writes this uid's user entry again, so it keeps only the latest name and
        // time.
        node.child("users/$uid").setValue(mapOf("name" to name, "username" to name, "submissionCount" to 1, "timestamp" to time)).await()
    }

    @Test
    fun `the gallery lists the event's photos by date and filters them by who took them`() = runBlocking {
        val me = joinCamera()
        photo("a", me.uid, "Me", DAY_ONE)
        // One minute after the first photo, on the same day, so both share a header; DAY_TWO is
        // two days later and starts a new header.
        photo("b", "other-guest-with-a-long-uid", "Ann Other", DAY_ONE + 60_000)
        photo("c", me.uid, "Me", DAY_TWO)
        val gallery = open<GalleryActivity> { navigateToGallery(it) }
        waitUntil { gallery.items.isNotEmpty() }

        assertEquals(
            listOf("header", "a", "b", "header", "c"),
            gallery.items.map { if (it is GalleryItem.Header) "header" else (it as GalleryItem.File).key },
        )
        assertFalse(gallery.binding.emptyListText.visibility == View.VISIBLE)

        // The myPOV filter keeps only the signed-in guest's photos, a and c.
        gallery.findViewById<View>(R.id.myPOVButton).performClick()
        idle()
        assertEquals(listOf("a", "c"), gallery.items.filterIsInstance<GalleryItem.File>().map { it.key })

        gallery.findViewById<View>(R.id.selectButton).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val guests = sheet.findViewById<RecyclerView>(R.id.list)!!
        // Waits for both guests to be in the adapter and laid out as children, because the row is
        // then picked by its shown name.
        waitUntil { guests.adapter!!.itemCount == 2 && guests.childCount == 2 }
        (0 until 2).map { guests.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.name).text == "Ann Other" }
            .performClick()
        idle()
        assertEquals(listOf("b"), gallery.items.filterIsInstance<GalleryItem.File>().map { it.key })
        // Choosing a guest also puts that guest's name on the filter button.
        assertEquals("Ann Other's POV", gallery.findViewById<TextView>(R.id.selectButton).text)
    }

    @Test
    fun `a gallery without photos says so`() {
        joinCamera()
        val gallery = open<GalleryActivity> { navigateToGallery(it) }
        waitUntil { gallery.binding.emptyListText.visibility == View.VISIBLE }
        assertTrue(gallery.items.isEmpty())
    }

    @Test
    fun `photos are exported to the device and zoomed`() = runBlocking {
        val me = joinCamera()
        photo("a", me.uid, "Me", DAY_ONE)
        val gallery = open<GalleryActivity> { navigateToGallery(it) }
        // Two items means one header and one photo, so the cell at position 1 is the photo.
        waitUntil { gallery.items.size == 2 }
        val cell = { gallery.binding.rvPhoto.findViewHolderForAdapterPosition(1)!!.itemView }
        waitUntil { gallery.binding.rvPhoto.findViewHolderForAdapterPosition(1) != null }

        gallery.binding.toolbarInclude.exportButton.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Files downloaded! Check your device gallery!" }
        // The export is counted by the inserts the content resolver shadow recorded into the
        // external images collection: one photo gives one insert.
        assertEquals(1, shadowOf(context.contentResolver).insertStatements.count { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI })

        cell().findViewById<View>(R.id.fileItemImage).performClick()
        idle()
        val zoom = ShadowDialog.getLatestDialog() as Dialog
        val image = zoom.findViewById<TouchImageView>(R.id.photoImage)
        waitUntil { image.drawable != null }

        // Rotated while exporting, the gallery comes back and the cut export closes.
        gallery.binding.toolbarInclude.exportButton.performClick()
        gallery.supportFragmentManager.executePendingTransactions()
        // The export fragment is tagged ExportFiles; after recreate, it must be gone from the new
        // activity's fragment manager.
        val rotated = screen.recreate().get() as GalleryActivity
        waitUntil { rotated.supportFragmentManager.findFragmentByTag("ExportFiles") == null }
    }

    private companion object {
        const val NODE = "1915A747-6CCE-43D6-84AF-3BF93DDDB131"
        const val DAY_ONE = 1_700_000_000_000L
        /**
         * Fixed epoch milliseconds; DAY_TWO is 2 × 86,400,000 ms (two days) later, so the two
         * dates fall under separate headers.
         */
        const val DAY_TWO = DAY_ONE + 2 * 86_400_000L
    }
}
