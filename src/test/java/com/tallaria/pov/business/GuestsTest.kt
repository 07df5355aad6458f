/*
 * Writes five guests straight into the Realtime Database under one event's node, guest i having i
 * submissions and timestamp 1000·i. It then pages through them two at a time with
 * GetGuestsByTimestampUseCase, newest first, passing each page's nextTimestamp into the next call.
 */
package com.tallaria.pov.business

import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.tallaria.pov.AppTest
import com.tallaria.pov.business.guests.usecase.GetGuestsByTimestampUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GuestsTest : AppTest() {

    @Test
    fun `guests are paged from the latest to upload back in time`() = runBlocking {
        val users = Firebase.database.reference.child("episodes/ev1/interactive_submissions/$NODE/users")
        (1..5).forEach { i ->
            users.child("g$i").setValue(mapOf("name" to "guest $i", "username" to "g$i", "submissionCount" to i, "timestamp" to 1000L * i)).await()
        }
        val getGuests = get<GetGuestsByTimestampUseCase>()

        // The pages come out as g5,g4, then g3,g2, then g1 alone, and the short last page reports
        // no more results.
        val first = getGuests("ev1", pageLimit = 2).first()
        assertEquals(listOf("g5", "g4"), first.guests.map { it.uid })
        // The stored name is "guest 5", and the use case returns it capitalised.
        assertEquals("Guest 5", first.guests.first().name)
        assertTrue(first.hasMoreResults)

        val second = getGuests("ev1", first.nextTimestamp, pageLimit = 2).first()
        assertEquals(listOf("g3", "g2"), second.guests.map { it.uid })

        val last = getGuests("ev1", second.nextTimestamp, pageLimit = 2).first()
        assertEquals(listOf("g1"), last.guests.map { it.uid })
        assertFalse(last.hasMoreResults)
    }

    private companion object {
        /**
         * This is the path segment under interactive_submissions that the test writes into and the
         * use case is expected to read.
         */
        const val NODE = "1915A747-6CCE-43D6-84AF-3BF93DDDB131"
    }
}
