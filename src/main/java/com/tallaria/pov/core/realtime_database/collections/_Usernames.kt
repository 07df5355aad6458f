/*
 * Claims a username by writing its uid and a server timestamp under usernames/, and suspends until
 * the write completes.
 */
package com.tallaria.pov.core.realtime_database.collections

import com.tallaria.pov.core.realtime_database.RealtimeDatabaseImpl
import com.tallaria.pov.core.realtime_database.model.serverTimestampOfNow
import kotlinx.coroutines.tasks.await

internal suspend fun registerUsernameImpl(
    impl: RealtimeDatabaseImpl,
    username: String,
    userUid: String
) {
    // The name itself is the key, so registering a taken name overwrites the earlier uid.
    val node = "usernames/$username"
    val data = mapOf(
        "timestamp" to serverTimestampOfNow,
        "uid" to userUid
    )
    impl.databaseRef.child(node).setValue(data).await()
}
