/*
 * Pins down business rules that need little UI: parsing event links, choosing a tier, classifying
 * titles, reading an instant event from the realtime database, per-event preferences, and whether
 * the app's Koin graph can build every definition. The database test writes raw node values first
 * and then reads them through GetEventDataUseCase, which checks the field mapping end to end.
 */
package com.tallaria.pov.business

import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.tallaria.pov.AppTest
import com.tallaria.pov.business.event.classifier.EventCategoryClassifier
import com.tallaria.pov.business.event.classifier.internal.Detectors
import com.tallaria.pov.business.event.model.EventRequestType
import com.tallaria.pov.business.event.usecase.IsNotificationsEnabledUseCase
import com.tallaria.pov.business.event.usecase.v2.GetEventDataUseCase
import com.tallaria.pov.business.model.event.EventCategory
import com.tallaria.pov.business.model.event.EventTier
import com.tallaria.pov.business.model.event.EventType
import com.tallaria.pov.business.model.time.EventEndType
import com.tallaria.pov.business.model.time.EventRevealDelay
import com.tallaria.pov.business.session.history.AppHistory
import com.tallaria.pov.shared.util.EventURLResolver
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

class RulesTest : AppTest() {

    @Test
    fun `event links name the event, its type and where to go`() {
        val instant = EventURLResolver("https://events.example/i/abc?redirectTo=camera")
        // An /i/ path marks an instant event, the segment after it is the id, and the redirectTo
        // query parameter is kept.
        assertEquals("abc", instant.id)
        assertEquals(EventType.INSTANT.name, instant.typeName)
        assertEquals("camera", instant.redirectTo)

        val scheduled = EventURLResolver("https://app.example/qr/xyz")
        assertEquals(EventType.SCHEDULED.name, scheduled.typeName)
        // A /qr/ link is scheduled, and with no redirectTo parameter the value is null.
        assertNull(scheduled.redirectTo)

        // A null link, or one with no id after the host, makes construction throw, and runCatching
        // turns that into a failure.
        assertTrue(runCatching { EventURLResolver(null) }.isFailure)
        assertTrue(runCatching { EventURLResolver("https://events.example/") }.isFailure)
    }

    @Test
    fun `the tier is the stored one, else follows the guests and the voicemail`() {
        // A stored tier wins over the guest count, so 5 guests with "gold" stay GOLD.
        assertEquals(EventTier.GOLD, EventTier.findBy(maxGuests = 5, tier = "gold"))
        // With no stored tier the guest count decides: 10 guests give MINI and 11 give CLASSIC,
        // unless a voicemail invitation lifts the same 10 guests to GOLD.
        assertEquals(EventTier.MINI, EventTier.findBy(10, null, hasVoicemailInvitation = false))
        assertEquals(EventTier.CLASSIC, EventTier.findBy(11, "", hasVoicemailInvitation = false))
        assertEquals(EventTier.GOLD, EventTier.findBy(10, null, hasVoicemailInvitation = true))
    }

    @Test
    fun `titles are classified`() {
        // Two names joined by an ampersand count as a wedding, while "test" and null give OTHER.
        assertEquals(EventCategory.WEDDING, EventCategoryClassifier.classify("Anna & Ben"))
        assertEquals(EventCategory.BABY_SHOWER, EventCategoryClassifier.classify("Baby shower for Mia"))
        assertEquals(EventCategory.BRIDAL_SHOWER, EventCategoryClassifier.classify("Bridal shower"))
        assertEquals(EventCategory.OTHER, EventCategoryClassifier.classify("test"))
        assertEquals(EventCategory.OTHER, EventCategoryClassifier.classify(null))
        // A heart with its variation selector and a joined family are emoji only.
        assertTrue(Detectors.isEmojiOnly("\u2764\ufe0f \ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67"))
    }

    @Test
    fun `an instant event is read from the realtime database`() = runBlocking {
        // Seeds the node that the instant link is read from and awaits the write before reading.
        val details = Firebase.database.reference.child("episodes/inst1/instant/cameraDetails")
        details.setValue(
            mapOf(
                "title" to "Party", "revealDelay" to 12, "photosPerPerson" to 5, "nodeID" to "node-1",
                "povMaxParticipants" to 30, "host" to mapOf("uid" to "h", "name" to "Host", "username" to "host"),
            )
        ).await()
        val getEvent = get<GetEventDataUseCase>()

        // povMaxParticipants 30 becomes maxGuests 30 and so tier CLASSIC. photosPerPerson 5
        // becomes camera.maxShots, revealDelay 12 becomes AFTER_12, and with no endDate the event
        // is ended by the host.
        val event = getEvent(EventRequestType.ByURL("https://events.example/i/inst1"))
        assertEquals("inst1", event.key)
        assertEquals("node-1", event.nodeId)
        assertEquals(EventType.INSTANT, event.type)
        assertEquals(30, event.maxGuests)
        assertEquals(EventTier.CLASSIC, event.tier)
        assertEquals(5, event.camera.maxShots)
        assertEquals(EventRevealDelay.AFTER_12, event.endDate.revealDelay)
        assertEquals(EventEndType.HOST, event.endDate.type)

        // Adding an endDate switches the end type to TIMER and puts the reveal at end plus delay:
        // 1_700_000_000_000 + 12 × 3_600_000 = 1_700_043_200_000 ms. This read goes by id and
        // type, so both request forms reach the same node.
        details.child("endDate").setValue(1_700_000_000_000L).await()
        val withEnd = getEvent(EventRequestType.ByIdAndType("inst1", EventType.INSTANT))
        assertEquals(EventEndType.TIMER, withEnd.endDate.type)
        assertEquals(1_700_000_000_000L + 12 * 3_600_000L, withEnd.gallery.revealTime)
    }

    @Test
    fun `notification and voicemail choices are remembered per event`() {
        val notifications = get<IsNotificationsEnabledUseCase>()
        // Notifications start enabled for any event, and toggle returns the new state and changes
        // only the event it names.
        assertTrue(notifications("ev1"))
        assertFalse(notifications.toggle("ev1"))
        assertFalse(notifications("ev1"))
        assertTrue(notifications("ev2"))

        val history = get<AppHistory>()
        // The last count written for an event wins, and an event never written reads 0.
        history.setLastSeenVoicemailCount("ev1", 3)
        history.setLastSeenVoicemailCount("ev1", 5)
        history.setLastSeenVoicemailCount("ev2", 1)
        assertEquals(5, history.getLastSeenVoicemailCount("ev1"))
        assertEquals(0, history.getLastSeenVoicemailCount("ev3"))
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun `every definition of the app's Koin graph resolves`() {
        val koin = GlobalContext.get()
        // Several registry keys can point at one definition, so duplicates are dropped before each
        // definition is resolved by its primary type and qualifier. Any definition that can't be
        // built throws and fails the test. Reaching instanceRegistry needs the KoinInternalApi
        // opt-in.
        koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().forEach { definition ->
            koin.get<Any>(definition.primaryType, definition.qualifier)
        }
    }
}
