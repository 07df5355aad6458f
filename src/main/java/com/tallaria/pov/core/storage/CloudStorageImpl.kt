/*
 * Uploads photo files to Firebase Storage under a path built from event uid and photo id, deletes
 * objects by their download URL, and downloads several objects concurrently into the app cache
 * directory. uploadFile returns the download URL as a string, and both deleteFile and
 * downloadFiles resolve storage references from URL strings of that kind.
 */
package com.tallaria.pov.core.storage

import android.content.Context
import android.net.Uri
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import com.tallaria.pov.core.storage.request.UploadFileRequest
import com.tallaria.pov.shared.coroutines.mapAsync
import java.io.File
import kotlinx.coroutines.tasks.await

private const val FILE_TYPE = "Photo"

/**
 * Photos are stored as episodes/{eventUid}/Photo-{id}.jpg; downloads go to the app's cache.
 */
internal class CloudStorageImpl(private val context: Context) : CloudStorage {

    override suspend fun uploadFile(request: UploadFileRequest): String {
        val reference = Firebase.storage.reference.child("episodes/${request.eventUid}/$FILE_TYPE-${request.id}.jpg")
        // The upload must finish before downloadUrl is requested, because the URL is read from the
        // stored object.
        reference.putFile(Uri.fromFile(request.file)).await()
        return reference.downloadUrl.await().toString()
    }

    override suspend fun deleteFile(ref: String) {
        Firebase.storage.getReferenceFromUrl(ref).delete().await()
    }

    override suspend fun downloadFiles(references: List<String>): List<File> = references.mapAsync { ref ->
        val reference = Firebase.storage.getReferenceFromUrl(ref)
        // The local file takes the object's name, e.g. Photo-42.jpg, and getFile fills it before
        // it is returned.
        File(context.cacheDir, reference.name).also { reference.getFile(it).await() }
    }
}
