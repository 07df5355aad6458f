package com.tallaria.pov.business.submissions.usecase

import com.tallaria.pov.business.submissions.model.UploadCountType
import com.tallaria.pov.core.realtime_database.RealtimeDatabase

/**
 * The number of photos uploaded to an event, in all or by one user.
 */
class GetUploadsCountUseCase(private val realtimeDatabase: RealtimeDatabase) {

    suspend operator fun invoke(eventId: String, type: UploadCountType): Result<Int> = runCatching {
        when (type) {
            is UploadCountType.Event -> realtimeDatabase.submissions.getCount(eventId)
            is UploadCountType.User -> realtimeDatabase.submissions.getCountFromUser(eventId, type.uid)?.count ?: 0
        }
    }
}
