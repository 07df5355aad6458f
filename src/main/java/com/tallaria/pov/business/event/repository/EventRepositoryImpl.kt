/*
 * Each read is routed by EventType, while the host's create, update and delete calls always go to
 * Firestore. requestEventData and registerUser set realtimeDatabase.currentEventKey before they
 * call the database. The key-less database reads (event data, end date, guest count) get no key
 * from this class, so they rely on the key that was set last. The loaded event is kept in
 * inMemory.event, and the last link and the disabled notifications are stored in POVPreferences.
 */
package com.tallaria.pov.business.event.repository

import com.tallaria.pov.business.event.mapper.mapToDomain
import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.event.POVEvent
import com.tallaria.pov.business.model.event.creation.EventCreationInfo
import com.tallaria.pov.business.model.event.isGold
import com.tallaria.pov.business.model.session.POVUser
import com.tallaria.pov.business.model.time.EventEndDate
import com.tallaria.pov.business.model.time.EventEndType
import com.tallaria.pov.business.model.time.POVTimestamp
import com.tallaria.pov.core.firestore.CloudFirestore
import com.tallaria.pov.core.firestore.model.request.CreateEpisodeRequest
import com.tallaria.pov.core.firestore.model.request.UpdateEventRequest
import com.tallaria.pov.core.local.inMemory.InMemoryDataSource
import com.tallaria.pov.core.local.sharedPrefs.POVPreferences
import com.tallaria.pov.core.realtime_database.RealtimeDatabase
import com.tallaria.pov.core.realtime_database.model.request.JoinedNodeRequest
import com.tallaria.pov.core.realtime_database.model.request.UsersNodeRequest
import com.tallaria.pov.core.realtime_database.model.serverTimestampOfNow

/**
 * Scheduled events are episodes of Firestore, instant events live in the realtime database; the
 * current event is kept in memory.
 */
internal class EventRepositoryImpl(
    private val firestore: CloudFirestore,
    private val realtimeDatabase: RealtimeDatabase,
    private val inMemory: InMemoryDataSource,
    private val preferences: POVPreferences,
) : EventRepository {

    /**
     * This is null until requestEventData has saved an event.
     */
    override val currentEvent: POVEvent? get() = inMemory.event.read()

    /**
     * It is non-null, unlike currentEvent. requestEventEndDate and getVoicemailCount, when given
     * no id, use it, so an event must be loaded before those calls. What happens when none is
     * loaded depends on InMemoryDataSource.
     */
    override fun requireCurrentEvent(): POVEvent = inMemory.event.unsafeRead()

    /**
     * The link is stored in preferences, not in memory. GetEventDataUseCase sets it only for link
     * requests, and MakeUserJoinEventUseCase reads it for the guest-limit result.
     */
    override var lastRequestedURL: String?
        get() = preferences.eventURL
        set(value) {
            preferences.eventURL = value
        }

    /**
     * The whole set is replaced on each assignment. To add one id, assign a new set that contains
     * the old ids plus the new one.
     */
    override var disabledNotifications: Set<String>
        get() = preferences.disabledNotifications
        set(value) {
            preferences.disabledNotifications = value
        }

    override suspend fun requestEventData(id: String, type: EventType): POVEvent {
        // The realtime key changes before the fetch, for both types. A scheduled load, or a load
        // that fails, still moves it to this id.
        realtimeDatabase.currentEventKey = id
        val event = when (type) {
            // A missing episode throws IllegalArgumentException with the message "No event <id>".
            // Nothing is saved, so the previous current event stays.
            EventType.SCHEDULED -> requireNotNull(firestore.episodes.get(id)) { "No event $id" }.mapToDomain()
            EventType.INSTANT -> realtimeDatabase.getEventData().mapToDomain(id)
        }
        // The event is saved only after mapping succeeds, and it replaces the previous current
        // event.
        inMemory.event.save(event)
        return event
    }

    /**
     * Read again, since the host may have changed it.
     */
    override suspend fun requestEventEndDate(): EventEndDate {
        val event = requireCurrentEvent()
        return when (event.type) {
            // A scheduled event is read again in full. Through requestEventData, this also
            // replaces the current event in memory and resets currentEventKey.
            EventType.SCHEDULED -> requestEventData(event.key, event.type).endDate
            EventType.INSTANT -> {
                // For an instant event, only the end date is read, and the event in memory is left
                // unchanged. A null date gives a null timestamp with HOST. A value gives
                // POVTimestamp.of of that value with TIMER.
                val endDate = realtimeDatabase.getEventEndDate()
                event.endDate.copy(
                    timestamp = endDate?.let(POVTimestamp::of),
                    type = if (endDate == null) EventEndType.HOST else EventEndType.TIMER,
                )
            }
        }
    }

    /**
     * A null eventId falls back to the key of the current event.
     */
    override suspend fun getVoicemailCount(eventId: String?): Int =
        realtimeDatabase.episodes.getVoicemailCount(eventId ?: requireCurrentEvent().key)

    override suspend fun hasUserJoinedEvent(userUid: String, eventId: String): Boolean =
        realtimeDatabase.isGuestRegisteredInEvent(userUid, eventId)

    /**
     * The comparison is >=. With maxGuests 10, a count of 10 is full and a count of 9 is not.
     */
    override suspend fun isEventCapacityReached(maxGuests: Int): Boolean = realtimeDatabase.getGuestsCount() >= maxGuests

    /**
     * Adds the event to the user's recent events and counts the guest; instant events also list
     * the guest, with the token their notifications go to.
     */
    override suspend fun registerUser(user: POVUser, eventKey: String, type: EventType, fcmToken: String) {
        // The key is set first, so the writes below, and any later key-less reads, target this
        // event.
        realtimeDatabase.currentEventKey = eventKey
        // This write happens for both event types.
        realtimeDatabase.updateUserRecentEvents(UsersNodeRequest(user.uid, eventKey, user.name))
        if (type == EventType.INSTANT) {
            // Only instant events get a joined-node entry carrying the FCM token and a server
            // timestamp.
            realtimeDatabase.updateJoinedNodeInfo(
                JoinedNodeRequest(user.uid, user.name, user.username, user.profilePictureUrl, serverTimestampOfNow, fcmToken)
            )
        }
    }

    /**
     * voicemailEnabled is derived from the tier and is true only for GOLD. The return value is
     * what firestore.createEvent reports.
     */
    override suspend fun createEvent(info: EventCreationInfo): Boolean = firestore.createEvent(
        CreateEpisodeRequest(
            id = info.id,
            creator = info.creatorId,
            creatorUsername = info.creatorUsername,
            title = info.name,
            thumbnail = info.image,
            povMaxParticipants = info.participantsNumber,
            cameraTitle = info.title,
            cameraSubtitle = info.subtitle,
            cameraButtonTitle = info.buttonText,
            endDate = info.endDate,
            revealDelay = info.revealDelay,
            photosPerPerson = info.photosPerPerson,
            guestsCanViewGallery = info.guestsCanViewGallery,
            photoFilter = info.photoFilter,
            tier = info.tier.id,
            voicemailEnabled = info.tier.isGold(),
        )
    )

    /**
     * Some inputs fill several fields. name fills title and cameraName. image fills thumbnail,
     * cameraImage and cameraThemeImage. participantsNumber fills povMaxParticipants and
     * cameraMaxGuests. The event in memory is not refreshed, so it stays as loaded until it is
     * requested again.
     */
    override suspend fun updateEvent(info: EventCreationInfo): Boolean = firestore.updateEvent(
        UpdateEventRequest(
            id = info.id,
            title = info.name,
            thumbnail = info.image,
            povMaxParticipants = info.participantsNumber,
            cameraTitle = info.title,
            cameraSubtitle = info.subtitle,
            cameraName = info.name,
            cameraImage = info.image,
            cameraEndDate = info.endDate,
            cameraRevealDelay = info.revealDelay,
            cameraMaxGuests = info.participantsNumber,
            cameraPhotoFilter = info.photoFilter,
            cameraGuestsCanViewGallery = info.guestsCanViewGallery,
            cameraPhotosPerPerson = info.photosPerPerson,
            cameraTier = info.tier.id,
            cameraVoicemailEnabled = info.tier.isGold(),
            cameraThemeTitle = info.title,
            cameraThemeSubtitle = info.subtitle,
            cameraThemeImage = info.image,
            cameraThemeButtonTitle = info.buttonText,
        )
    )

    /**
     * Only Firestore is called. The in-memory current event and hosting list are not cleared here.
     */
    override suspend fun deleteEvent(creatorUid: String, eventKey: String): Boolean =
        firestore.deleteEvent(creatorUid, eventKey)
}
