/*
 * Lets the user pick an image for the EventDetails received under "select_image", fills unset
 * fields with defaults and sends the result to the paywall. When the paywall answers with a tier,
 * the screen records analytics and returns RESULT_OK to its caller. original keeps the details as
 * they were received so the edit analytics can compare them, while details collects the picked
 * image and the defaults. onCreate must set both before the picker callback or the continue button
 * can run, since both read or replace the lateinit details.
 */
package com.tallaria.pov.features.eventCreation.creation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import coil3.load
import com.tallaria.pov.business.model.event.EventTier
import com.tallaria.pov.business.model.time.EventRevealDelay
import com.tallaria.pov.business.session.usecase.GetSessionDataUseCase
import com.tallaria.pov.features.eventCreation.R
import com.tallaria.pov.features.eventCreation.analytics.CreationAnalytics
import com.tallaria.pov.features.eventCreation.creation.mapper.mapToDomain
import com.tallaria.pov.features.eventCreation.creation.model.EventDetails
import com.tallaria.pov.navigation.navigators.PaywallNavigation
import com.tallaria.pov.shared_ui.components.toast.showToast
import com.tallaria.pov.shared_ui.ext.screen.getParcelable
import org.koin.android.ext.android.inject
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The image of a new or edited camera (the extra "select_image"), picked from the device; continue
 * opens the paywall with the camera, and its result ends this screen.
 */
class SelectImageActivity : AppCompatActivity() {

    private val paywallNavigation: PaywallNavigation by inject()
    private val getSessionDataUseCase: GetSessionDataUseCase by inject()

    /**
     * Stays unchanged after onCreate, so the edit event can compare the starting details with the
     * published ones.
     */
    private lateinit var original: EventDetails
    private lateinit var details: EventDetails

    /**
     * Registered as a field so it exists before the activity starts, as the result API needs. A
     * cancelled pick delivers a null uri and leaves details untouched.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        details = details.copy(image = uri.toString(), wasImageModified = true)
        showImage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra there is nothing to edit, so the activity finishes before it inflates
        // its layout.
        original = intent.getParcelable("select_image") ?: return finish()
        details = original
        setContentView(R.layout.activity_select_image)
        findViewById<TextView>(R.id.tvTitle).text = details.name
        findViewById<View>(R.id.rlPhoto).setOnClickListener { imagePicker.launch("image/*") }
        findViewById<View>(R.id.rlContinue).setOnClickListener { openPaywall() }
        showImage()
    }

    private fun showImage() {
        findViewById<ImageView>(R.id.imgPhoto).load(details.image)
    }

    private fun openPaywall() {
        // The image is required: without it, only a toast shows and the paywall does not open.
        if (details.image == null) return showToast(R.string.add_photo_to_continue)
        val user = getSessionDataUseCase().currentUser ?: return
        // Stored back into details so that onActivityResult publishes the same generated id and
        // defaults that the paywall saw.
        details = details.withDefaults()
        paywallNavigation.navigateToPaywall(this, details.mapToDomain(user.uid, user.username))
    }

    /**
     * What the form leaves unset for a new camera: it ends in a day and reveals at its end, ten
     * photos a guest with the disposable look, a gallery the guests can see.
     */
    private fun EventDetails.withDefaults() = copy(
        id = id ?: UUID.randomUUID().toString(),
        title = title ?: name,
        subtitle = subtitle.orEmpty(),
        buttonText = buttonText ?: getString(R.string.default_event_button_text),
        endDate = endDate ?: Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)),
        revealDelay = revealDelay ?: EventRevealDelay.AFTER.intValue,
        photosPerPerson = photosPerPerson ?: 10,
        guestsCanViewGallery = guestsCanViewGallery ?: true,
        photoFilter = photoFilter ?: "disposable",
    )

    /**
     * The paywall answers with the tier and guest count it published the camera with.
     */
    @Deprecated("The paywall is started for a result by its navigator")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val tierId = data?.getStringExtra("result_tier_id")
        // A cancelled result, or one without a tier id, leaves the screen open.
        if (resultCode != RESULT_OK || tierId == null) return
        // An unknown tier id keeps the current tier, and a missing guest count keeps
        // details.maxGuests.
        val published = details.copy(
            tier = EventTier.entries.firstOrNull { it.id == tierId } ?: details.tier,
            maxGuests = data.getIntExtra("result_max_guests", details.maxGuests),
        )
        val user = getSessionDataUseCase().currentUser
        if (published.isEditMode) {
            CreationAnalytics().trackCameraEdited(original, published)
        } else if (user != null) {
            CreationAnalytics().trackCreatedScheduledCamera(published.mapToDomain(user.uid, user.username), tierId)
        }
        setResult(RESULT_OK)
        finish()
    }
}
