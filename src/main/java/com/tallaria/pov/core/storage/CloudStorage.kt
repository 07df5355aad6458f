package com.tallaria.pov.core.storage

import com.tallaria.pov.core.storage.request.UploadFileRequest
import java.io.File

/**
 * The files of events: photos are uploaded and handed back as download URLs.
 */
interface CloudStorage {
    suspend fun uploadFile(request: UploadFileRequest): String
    suspend fun deleteFile(ref: String)
    suspend fun downloadFiles(references: List<String>): List<File>
}
