/*
 * Follows a guest photo from scheduling to the gallery. SchedulePhotoForUploadUseCase stores the
 * photo in the backup queue and enqueues the unique PhotoUploadWorker work.
 * UploadPendingPhotosUseCase, called directly here, sends queued photos to storage and the
 * realtime database and leaves the queue empty when they succeed. The other tests make an upload
 * fail, through a missing file or a dropped table, and check what is left behind.
 */
package com.tallaria.pov.business

import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import com.tallaria.pov.AppTest
import com.tallaria.pov.business.submissions.model.PendingUploadsResult
import com.tallaria.pov.business.submissions.model.PhotoUploadParams
import com.tallaria.pov.business.submissions.repository.BackupRepository
import com.tallaria.pov.business.submissions.usecase.GetUploadsCountUseCase
import com.tallaria.pov.business.submissions.usecase.SchedulePhotoForUploadUseCase
import com.tallaria.pov.business.submissions.usecase.UploadPendingPhotosUseCase
import com.tallaria.pov.business.submissions.model.UploadCountType
import com.tallaria.pov.core.local.database.PhotoUploadDatabase
import com.tallaria.pov.core.realtime_database.RealtimeDatabase
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import java.io.File
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UploadsTest : AppTest() {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Every photo belongs to event ev1 on NODE and to guest-uid, the same keys the assertions read
     * back.
     */
    private fun photo(id: String, file: File) = PhotoUploadParams(
        photo = PhotoUploadParams.Photo(id, file.path, System.currentTimeMillis()),
        event = PhotoUploadParams.Event("ev1", "host-uid", NODE, "Anna & Ben", isOngoing = true),
        user = PhotoUploadParams.User("guest-uid", "Guest", "guest", null),
    )

    /**
     * Writes a real 40×30 JPEG so the upload has bytes to send.
     */
    private fun jpeg(name: String) = File(context.filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun `a photo scheduled for upload goes to storage and the gallery`() = runBlocking {
        val backup = get<BackupRepository>()
        get<SchedulePhotoForUploadUseCase>()(photo("p1", jpeg("p1.jpg")))
        val workManager = WorkManager.getInstance(context)
        // The photo is queued, then its upload enqueued, off the main thread.
        withTimeout(5_000) { while (workManager.getWorkInfosForUniqueWork("PhotoUploadWorker").get().isEmpty()) delay(20) }
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("PhotoUploadWorker").get().single().state)
        assertEquals(1, backup.count())

        // Runs the pending uploads from the test instead of through the enqueued worker, so the
        // result can be checked directly.
        val result = get<UploadPendingPhotosUseCase>()()

        assertEquals(PendingUploadsResult.Done(1, 1), result)
        assertEquals(0, backup.count())
        val file = get<RealtimeDatabase>().submissions.getAll("ev1", NODE).single()
        assertEquals("guest-uid", file.uid)
        // Long.MAX_VALUE lifts the size limit on the download; the uploaded file must exist in
        // storage and have content.
        assertTrue(Firebase.storage.getReferenceFromUrl(file.value).getBytes(Long.MAX_VALUE).await().isNotEmpty())
        assertEquals(1, get<GetUploadsCountUseCase>()("ev1", UploadCountType.Event).getOrThrow())
        assertEquals(1, get<RealtimeDatabase>().submissions.getCountFromUser("ev1", "guest-uid")?.submissionCount)
    }

    @Test
    fun `a photo that fails stays queued with one more retry`() = runBlocking {
        val backup = get<BackupRepository>()
        // Queued straight into the backup with a path that has no file, so the upload of this
        // photo fails.
        backup.insert(photo("lost", File(context.filesDir, "missing.jpg")))

        val result = get<UploadPendingPhotosUseCase>()()

        assertTrue(result is PendingUploadsResult.Failed)
        // The failed photo stays in the queue, and its retry count now reads 1.
        assertEquals(1, backup.getAll().single().photo.retryCount)
    }

    @Test
    fun `a failed run does not leave the uploads marked as running`() = runBlocking {
        // Dropping the queue table makes the next upload run throw.
        get<PhotoUploadDatabase>().writableDatabase.execSQL("DROP TABLE photo_upload")
        val upload = get<UploadPendingPhotosUseCase>()

        assertTrue(runCatching { upload() }.isFailure)
        // If the first run's running state survived its exception, this second call would answer
        // Running instead of trying again.
        assertNotEquals(PendingUploadsResult.Running, runCatching { upload() }.getOrNull())
    }

    private companion object {
        const val NODE = "1915A747-6CCE-43D6-84AF-3BF93DDDB131"
    }
}
