/*
 * Runs the event use cases from the Koin graph that AppTest sets up, wrapping each suspend or flow
 * call in runBlocking. The first test takes one camera through create, list, update and delete as
 * host-uid and checks what each step leaves behind. The second fills an event limited to two
 * participants through its link. The third fetches a link that matches no event.
 */
package com.tallaria.pov.business

import com.tallaria.pov.AppTest
import com.tallaria.pov.business.event.model.EventRequestType
import com.tallaria.pov.business.event.model.UserJoinEventResult
import com.tallaria.pov.business.event.usecase.creation.CreateEventUseCase
import com.tallaria.pov.business.event.usecase.creation.UpdateEventUseCase
import com.tallaria.pov.business.event.usecase.deletion.DeleteEventUseCase
import com.tallaria.pov.business.event.usecase.fetch.FetchHostingEventsUseCase
import com.tallaria.pov.business.event.usecase.v2.GetEventDataUseCase
import com.tallaria.pov.business.event.usecase.v2.MakeUserJoinEventUseCase
import com.tallaria.pov.business.model.event.EventTier
import com.tallaria.pov.business.model.event.EventType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EventsTest : AppTest() {

    @Test
    fun `a host creates, lists, updates and deletes a camera`() = runBlocking {
        // The use case returns a flow, and first() takes its success flag.
        assertTrue(get<CreateEventUseCase>()(newCamera("ev1", guests = 50, tier = EventTier.CLASSIC)).first())

        // single() also asserts that host-uid hosts exactly this one camera at this point.
        val listed = get<FetchHostingEventsUseCase>()("host-uid").single()
        assertEquals("ev1", listed.key)
        assertEquals("Anna & Ben", listed.title)
        assertEquals(EventTier.CLASSIC, listed.tier)

        // The copy keeps the id ev1, changes guests, tier and name, and sets isEditMode.
        val edit = newCamera("ev1", guests = 100, tier = EventTier.GOLD).copy(name = "Anna & Ben's wedding", isEditMode = true)
        assertTrue(get<UpdateEventUseCase>()(edit).first())
        val event = get<GetEventDataUseCase>()(EventRequestType.ByIdAndType("ev1", EventType.SCHEDULED))
        assertEquals("Anna & Ben's wedding", event.title)
        assertEquals(100, event.maxGuests)
        assertEquals(EventTier.GOLD, event.tier)
        // The update is expected to leave the event's theme titled Welcome.
        assertEquals("Welcome", event.theme?.title)

        // A uid other than the host's gets false, and the event is still there for the next call.
        assertFalse(get<DeleteEventUseCase>()("someone-else", "ev1").first())
        assertTrue(get<DeleteEventUseCase>()("host-uid", "ev1").first())
        // After deletion the host's list still returns the event, flagged isDeleted, and fetching
        // it reports it as not accessible.
        assertTrue(get<FetchHostingEventsUseCase>()("host-uid").single().isDeleted)
        assertFalse(get<GetEventDataUseCase>()(EventRequestType.ByIdAndType("ev1", EventType.SCHEDULED)).isAccessible)
    }

    @Test
    fun `guests join an event by its link until it is full`() = runBlocking {
        // With participantsNumber set to 2, the third distinct guest is refused.
        get<CreateEventUseCase>()(newCamera("ev2").copy(participantsNumber = 2)).first()
        val link = "https://events.example/qr/ev2"
        val event = get<GetEventDataUseCase>()(EventRequestType.ByURL(link))
        val join = get<MakeUserJoinEventUseCase>()

        assertEquals(UserJoinEventResult.Joined, join(guest("a"), event))
        assertEquals(UserJoinEventResult.Joined, join(guest("b"), event))
        // The refusal carries "hosty" and the link the guest came through.
        assertEquals(UserJoinEventResult.GuestLimitReached("hosty", link), join(guest("c"), event))
        // A guest who joined before gets in again.
        assertEquals(UserJoinEventResult.Joined, join(guest("a"), event))
    }

    @Test
    fun `an unknown event link fails`() = runBlocking {
        // The failure is thrown rather than returned, so runCatching turns it into a Result to
        // assert on.
        val result = runCatching { get<GetEventDataUseCase>()(EventRequestType.ByURL("https://events.example/qr/nope")) }
        assertTrue(result.isFailure)
    }
}
