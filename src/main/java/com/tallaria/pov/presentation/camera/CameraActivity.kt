/*
 * Runs the camera screen for the current event and the signed-in user. onCreate loads both and
 * closes the screen if either is missing, then wires the views, follows the event's end state and
 * the upload work, and may open the share sheet and start notifications. Two values decide,
 * through renderShots, whether the capture button is enabled: isCameraClosed, set by
 * renderEndState, and shotsTaken, set by refreshCounts and by each saved photo. capture saves a
 * photo to app storage and hands it to the upload scheduler.
 */
package com.tallaria.pov.presentation.camera

import android.os.Bundle
import android.text.format.DateUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.tallaria.pov.R
import com.tallaria.pov.business.event.repository.EventRepository
import com.tallaria.pov.business.event.usecase.GetCurrentEventUseCase
import com.tallaria.pov.business.event.usecase.IsNotificationsEnabledUseCase
import com.tallaria.pov.business.guests.usecase.GetGuestsCountUseCase
import com.tallaria.pov.business.model.event.EventTier
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.session.usecase.GetSessionDataUseCase
import com.tallaria.pov.business.submissions.model.PhotoUploadParams
import com.tallaria.pov.business.submissions.model.UploadCountType
import com.tallaria.pov.business.submissions.repository.BackupRepository
import com.tallaria.pov.business.submissions.usecase.GetUploadsCountUseCase
import com.tallaria.pov.business.submissions.usecase.SchedulePhotoForUploadUseCase
import com.tallaria.pov.business.submissions.worker.PhotoUploadWorker
import com.tallaria.pov.databinding.ActivityCameraNewBinding
import com.tallaria.pov.domain.usecase.HandleEventEndDateUseCase
import com.tallaria.pov.features.notifications.data.EventNotificationParams
import com.tallaria.pov.features.notifications.data.NotificationMode
import com.tallaria.pov.features.notifications.scheduler.NotificationScheduler
import com.tallaria.pov.features.notifications.scheduler.launch
import com.tallaria.pov.features.notifications.scheduler.schedule
import com.tallaria.pov.features.notifications.ui.live.CameraLiveNotification
import com.tallaria.pov.features.notifications.ui.standard.event.CameraNotification
import com.tallaria.pov.features.notifications.ui.standard.event.GalleryNotification
import com.tallaria.pov.features.notifications.ui.standard.event.RevealNotification
import com.tallaria.pov.navigation.navigators.QRCodeNavigation
import com.tallaria.pov.presentation.camera.components.sheets.voicemail.VoicemailSheet.Companion.launchVoicemailSheet
import com.tallaria.pov.presentation.camera.components.toolbar.VerticalToolbar
import com.tallaria.pov.presentation.camera.state.CountdownType
import com.tallaria.pov.presentation.camera.state.EventEndState
import com.tallaria.pov.presentation.recent.RecentActivityDialog
import com.tallaria.pov.shared.ext.types.sumDigits
import com.tallaria.pov.shared_ui.components.toast.showToast
import com.tallaria.pov.stubs.camera.StandInCamera
import java.io.File
import java.util.UUID
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject

/**
 * The current event's camera: a guest takes photos until their shots run out or the camera closes;
 * each one is saved and scheduled for upload.
 */
class CameraActivity : AppCompatActivity() {

    private val getCurrentEvent: GetCurrentEventUseCase by inject()
    private val getSessionData: GetSessionDataUseCase by inject()
    private val schedulePhotoForUpload: SchedulePhotoForUploadUseCase by inject()
    private val getUploadsCount: GetUploadsCountUseCase by inject()
    private val getGuestsCount: GetGuestsCountUseCase by inject()
    private val backupRepository: BackupRepository by inject()
    private val handleEventEndDate: HandleEventEndDateUseCase by inject()
    private val eventRepository: EventRepository by inject()
    private val qrCodeNavigation: QRCodeNavigation by inject()
    private val camera: StandInCamera by inject()
    private val isNotificationsEnabled: IsNotificationsEnabledUseCase by inject()
    private val notificationScheduler: NotificationScheduler by inject()

    /**
     * event and user are set at the top of onCreate, and every later method reads them, so none of
     * those methods may run before those assignments.
     */
    private lateinit var binding: ActivityCameraNewBinding
    private lateinit var event: POVEvent
    private lateinit var user: POVUser
    /**
     * Counts this user's photos for the event, both uploaded and waiting. refreshCounts replaces
     * the value, and each saved photo adds one in between recounts.
     */
    private var shotsTaken = 0
    private var isCameraClosed = false

    /**
     * Never negative: with maxShots 10 and shotsTaken 12 this gives 0, not -2.
     */
    private val shotsLeft: Int get() = (event.camera.maxShots - shotsTaken).coerceAtLeast(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // return finish() ends onCreate early, so no view is inflated and no lateinit field is
        // read when there is no event or user.
        event = getCurrentEvent() ?: return finish()
        user = getSessionData().currentUser ?: return finish()
        binding = ActivityCameraNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        // Every end state the flow emits updates the header and may close the camera, for as long
        // as the activity's lifecycle scope lives.
        lifecycleScope.launch { handleEventEndDate(event.endDate).collect(::renderEndState) }
        // Any change in the unique upload work's state recounts shots, so a photo moving from
        // waiting to uploaded keeps the total right. The LiveData also delivers its current value
        // once observed, which gives the first count.
        WorkManager.getInstance(this).getWorkInfosForUniqueWorkLiveData(PhotoUploadWorker.UNIQUE_NAME)
            .observe(this) { refreshCounts() }
        // Runs only on first creation: after a recreate savedInstanceState is not null, so the
        // sheet isn't opened a second time.
        if (savedInstanceState == null && intent.getBooleanExtra(OPEN_SHARE, false)) openShare()
        // A null end timestamp makes isInPast yield null, which is not true, so an event without
        // an end time still gets notifications.
        if (isNotificationsEnabled(event.key) && event.endDate.timestamp?.isInPast != true) startNotifications()
    }

    /**
     * The live camera notification now, refreshed every 15 minutes until it is dismissed; when the
     * gallery reveals later than the camera closes, a notice of the reveal time at the close; the
     * gallery-open notification at the reveal. Alarm ids are the event's digit sum plus a salt.
     */
    private fun startNotifications() = lifecycleScope.launch {
        // Null when the event has no end timestamp, and the reveal notice below is then skipped.
        val closes = event.endDate.timestamp?.simpleTime
        // One JSON payload built here serves every notification below. The user's upload count in
        // it is null when that lookup fails.
        val params = Json.encodeToString(EventNotificationParams(
            event.title, event.thumbnailUrl, event.key, event.nodeId, eventRepository.lastRequestedURL.orEmpty(),
            getUploadsCount(event.key, UploadCountType.User(user.uid)).getOrNull(), event.camera.maxShots, closes, event.gallery.revealTime,
        ))
        // launch shows the live notification now. schedule repeats it silently every REFRESH,
        // first firing one REFRESH from now.
        notificationScheduler.launch<CameraLiveNotification>(params)
        notificationScheduler.schedule<CameraLiveNotification>(
            System.currentTimeMillis() + REFRESH.inWholeMilliseconds, event.key.sumDigits(CameraNotification.ID_SALT), NotificationMode.SILENTLY, params, REFRESH,
        )
        // Without a reveal time, only the live notification is set up.
        val reveals = event.gallery.revealTime ?: return@launch
        if (closes != null && reveals > closes) {
            // The reveal and gallery alarms use salts 1000 apart, so their ids for the same event
            // differ.
            notificationScheduler.schedule<RevealNotification>(closes, event.key.sumDigits(REVEAL_SALT), NotificationMode.WAKE_UP, params)
        }
        notificationScheduler.schedule<GalleryNotification>(reveals, event.key.sumDigits(GALLERY_SALT), NotificationMode.WAKE_UP, params)
    }

    private fun setupViews() = with(binding) {
        camera.bindPreview(cameraPreview)
        cameraContent.eventThumbText.text = event.title
        cameraContent.cameraBackButton.setOnClickListener { finish() }
        cameraContent.cameraFlipButton.setOnClickListener {
            // Toggles between the back and front lens, then binds the preview again so the new
            // lens shows.
            camera.lensFacing = if (camera.lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
            camera.bindPreview(cameraPreview)
        }
        // listOfNotNull drops the voicemail item when the event has no voicemail code, which
        // leaves the toolbar empty.
        cameraContent.verticalToolbar.items = listOfNotNull(
            event.camera.voicemailCode?.let { code ->
                VerticalToolbar.Item(com.tallaria.pov.shared_ui.R.drawable.ic_voicemail_phone, R.string.gallery_toolbar_voicemail_button) {
                    supportFragmentManager.launchVoicemailSheet(event.title, event.thumbnailUrl, event.key, code, user.name)
                }
            },
        )
        captureButton.setOnClickListener { capture() }
        photoActivityButton.setOnClickListener { openRecentActivity() }
    }

    private fun renderEndState(state: EventEndState) {
        // The camera counts as closed once the event is finished, or while the countdown is to the
        // gallery rather than to the camera.
        isCameraClosed = state == EventEndState.Finished || (state as? EventEndState.Countdown)?.type == CountdownType.GALLERY
        binding.cameraContent.headerSubtitle.text = when {
            isCameraClosed -> getString(R.string.camera_closed_text)
            // timeLeft is in milliseconds and formatElapsedTime takes seconds: 3725000 ms becomes
            // 3725 s, shown as 1:02:05.
            state is EventEndState.Countdown -> getString(R.string.camera_closes_in, DateUtils.formatElapsedTime(state.timeLeft.value / DateUtils.SECOND_IN_MILLIS))
            else -> getString(R.string.only_host_can_end)
        }
        renderShots()
    }

    private fun renderShots() {
        binding.shotsCounter.shotsLeft = shotsLeft
        // Enabled only while the camera is open and at least one shot is left. capture checks both
        // conditions again.
        binding.captureButton.isEnabled = !isCameraClosed && shotsLeft > 0
    }

    /**
     * Shots taken are the guest's uploaded photos and those still waiting for upload.
     */
    private fun refreshCounts() {
        lifecycleScope.launch {
            // A failed count is taken as 0 uploads.
            val uploaded = getUploadsCount(event.key, UploadCountType.User(user.uid)).getOrDefault(0)
            // Only backup entries that match both this event and this user are counted: for
            // example, 3 uploaded and 2 waiting give shotsTaken 5.
            val waiting = backupRepository.getAll().count { it.event.id == event.key && it.user.uid == user.uid }
            shotsTaken = uploaded + waiting
            renderShots()
            // The activity button shows the uploads of the whole event, not just this user's.
            binding.photoActivityButton.uploadsCount = getUploadsCount(event.key, UploadCountType.Event).getOrDefault(0)
        }
    }

    private fun capture() {
        when {
            // Each guard returns after a toast, so no file is created when the camera is closed or
            // no shots remain.
            isCameraClosed -> return showToast(R.string.photo_disabled_toast_event_ended)
            shotsLeft == 0 -> return showToast(R.string.no_shots_available_message)
        }
        // Each photo gets a random UUID name under filesDir/photos, and mkdirs creates that folder
        // on first use.
        val file = File(filesDir, "photos/${UUID.randomUUID()}.jpg").apply { parentFile?.mkdirs() }
        // Stays disabled until the save ends, so a second tap can't start another capture on top
        // of this one. renderShots turns it back on.
        binding.captureButton.isEnabled = false
        binding.shutterEffect.isVisible = true
        camera.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    binding.shutterEffect.isVisible = false
                    // The upload scheduler gets the saved file. shotsTaken is raised locally so
                    // the counter drops at once, before the next refreshCounts recount.
                    schedulePhotoForUpload(file.asUpload())
                    shotsTaken++
                    renderShots()
                }

                override fun onError(exception: ImageCaptureException) {
                    binding.shutterEffect.isVisible = false
                    // Re-enables the button according to the current state, since no shot was
                    // used.
                    renderShots()
                    showToast(exception.message.orEmpty())
                }
            },
        )
    }

    /**
     * The photo's id is the file's UUID name. isOngoing reflects whether the camera was open when
     * the photo was saved.
     */
    private fun File.asUpload() = PhotoUploadParams(
        photo = PhotoUploadParams.Photo(nameWithoutExtension, path, System.currentTimeMillis()),
        event = PhotoUploadParams.Event(event.key, event.host.uid, event.nodeId, event.title, isOngoing = !isCameraClosed),
        user = PhotoUploadParams.User(user.uid, user.name, user.username, user.profilePictureUrl),
    )

    private fun openRecentActivity() {
        lifecycleScope.launch {
            // A failed guest count shows as 0 participants.
            val participants = runCatching { getGuestsCount(event.key) }.getOrDefault(0)
            RecentActivityDialog.show(event.title, participants, event.camera.maxShots)
        }
    }

    private fun openShare() {
        // Styles are enabled only when the user is the event's host, and isGold is true only for
        // the GOLD tier.
        qrCodeNavigation.presentShareSheet(
            supportFragmentManager,
            event.title,
            eventRepository.lastRequestedURL.orEmpty(),
            enableStyles = event.host.uid == user.uid,
            isGold = event.tier == EventTier.GOLD,
        )
    }

    companion object {
        /**
         * The intent extra key read in onCreate; when it is true, the share sheet opens on first
         * creation.
         */
        const val OPEN_SHARE = "open_share"
        /**
         * Both the interval of the live notification's repeats and the delay before its first
         * scheduled refresh.
         */
        private val REFRESH = 15.minutes
        private const val REVEAL_SALT = 1_000
        private const val GALLERY_SALT = 2_000
    }
}
