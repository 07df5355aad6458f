/*
 * Reads and writes guest records in Firebase Realtime Database through the databaseRef of a
 * RealtimeDatabaseImpl. The two registration functions first check whether the user already has an
 * entry, and return false without writing if so. A true result therefore means the entry was just
 * created. View counts are read with a fallback of 0, and written either as a given value or as a
 * server-side increment. Paths under users/ and episodes/ are used as written, while counts and
 * instant/joined paths go through withBasePath.
 */
package com.tallaria.pov.core.realtime_database.collections

import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ServerValue
import com.tallaria.pov.core.realtime_database.RealtimeDatabaseImpl
import com.tallaria.pov.core.realtime_database.ext.resume
import com.tallaria.pov.core.realtime_database.ext.resumeMap
import com.tallaria.pov.core.realtime_database.model.request.JoinedNodeRequest
import com.tallaria.pov.core.realtime_database.model.request.UsersNodeRequest
import com.tallaria.pov.core.realtime_database.model.response.JoinedGuestResponse
import com.tallaria.pov.shared.logs.recordToCrashlytics
import kotlinx.coroutines.tasks.await

internal suspend fun updateUserRecentEvents(
    impl: RealtimeDatabaseImpl,
    params: UsersNodeRequest
): Boolean {
    // A repeat visit returns before any write, so the view count below goes up at most once for
    // each user and event pair.
    if (isEventRegistered(impl, params.userUid, params.eventKey)) return false

    val userNodePov = "users/${params.userUid}/pov"
    val userNodeDisplayName = "$userNodePov/displayName"
    val userNodeRecentEvents = "$userNodePov/recentEvents/${params.eventKey}"
    val userNodeViewCount = impl.withBasePath("counts/views")
    impl.databaseRef.child(userNodeDisplayName).setValue(params.userName)
    impl.databaseRef.child(userNodeRecentEvents).setValue(ServerValue.TIMESTAMP)
    // ServerValue.increment adds 1 on the server, so the new count does not depend on a value read
    // by this client.
    impl.databaseRef.child(userNodeViewCount).setValue(ServerValue.increment(1))

    return true
}
internal suspend fun isEventRegistered(
    impl: RealtimeDatabaseImpl,
    userUid: String,
    eventKey: String
): Boolean {
    val userNode = "users/$userUid/pov/recentEvents"
    return impl.databaseRef.child(userNode).resume().hasChild(eventKey)
}

internal suspend fun updateJoinedNodeInfo(
    impl: RealtimeDatabaseImpl,
    params: JoinedNodeRequest
): Boolean {
    val userUid = params.userUid
    // A user already under instant/joined keeps their stored data, and params are not written
    // again.
    if (isJoinedRegistered(impl, userUid)) return false

    val joinedUserNode = impl.withBasePath("instant/joined/${userUid}")
    // The map key is a full path, so updateChildren writes params at that nested location and
    // leaves sibling guests alone.
    val updates = mapOf(joinedUserNode to params)
    impl.databaseRef.updateChildren(updates).await()
    return true
}

private suspend fun isJoinedRegistered(
    impl: RealtimeDatabaseImpl,
    userUid: String
): Boolean {
    val joinedNode = impl.withBasePath("instant/joined")
    return impl.databaseRef.child(joinedNode).resume().hasChild(userUid)
}

internal suspend fun getGuestsCountImpl(
    impl: RealtimeDatabaseImpl
): Int {
    val viewsNode = impl.withBasePath("counts/views")
    // A missing value counts as a failure and falls back to 0
    return try {
        val snapshot = impl.databaseRef.child(viewsNode).resume()
        // A missing node makes requireNotNull throw, which the catch below turns into 0.
        requireNotNull(snapshot.getValue(object : GenericTypeIndicator<Int>() {})) {
            "Query cannot resume with a null value"
        }
    } catch (e: Throwable) {
        recordToCrashlytics(e, "Realtime query failed -- path: $viewsNode")
        0
    }
}

internal suspend fun updateGuestsCountImpl(
    impl: RealtimeDatabaseImpl,
    eventKey: String,
    value: Int?
) {
    val node = "episodes/${eventKey}/counts/views"
    // A null value means add one on the server: a stored 5 becomes 6. A given value replaces the
    // count, so passing 5 stores 5.
    val data = value ?: ServerValue.increment(1L)
    try {
        impl.databaseRef.child(node).setValue(data).await()
    } catch (e: Throwable) {
        recordToCrashlytics(e, "Failed to update views for event: $eventKey")
    }
}

internal suspend fun getJoinedGuestsImpl(
    impl: RealtimeDatabaseImpl
): List<JoinedGuestResponse> {
    val joinedNode = impl.withBasePath("instant/joined")
    val snapshot = impl.databaseRef.child(joinedNode).resume()
    // Each guest takes its node key as uid
    return snapshot.children.mapNotNull { childSnapshot ->
        childSnapshot.getValue(object : GenericTypeIndicator<JoinedGuestResponse?>() {})
            ?.copy(childUid = childSnapshot.key)
    }.distinct()
}

internal suspend fun getGuestRecentEventsImpl(
    impl: RealtimeDatabaseImpl,
    userUid: String
): List<String> {
    val userNode = "users/$userUid/pov/recentEvents"
    return impl.databaseRef.child(userNode)
        .limitToLast(30)
        .resumeMap()
        .keys.toList()
}
