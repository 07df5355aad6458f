/*
 * Checks the voicemail use cases. A signed-in host triggers a greeting call, which reaches the
 * functions server as the phone number and the code joined by a space. PINs for two callers of one
 * event come out as four digits and differ.
 */
package com.tallaria.pov.business

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.HttpsFunctionsServer
import com.tallaria.pov.AppTest
import com.tallaria.pov.business.event.usecase.v2.GetCallerPinUseCase
import com.tallaria.pov.business.event.usecase.v2.TriggerGreetingCallUseCase
import com.tallaria.pov.business.model.session.SignInMethod
import com.tallaria.pov.business.session.usecase.SendAuthLinkUseCase
import com.tallaria.pov.business.session.usecase.SignInUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VoicemailCallsTest : AppTest() {

    @Test
    fun `a signed-in host asks for a greeting call`() = runBlocking {
        // The functions server is started and the host is signed in by email link before the call
        // is made.
        startFunctionsServer()
        get<SendAuthLinkUseCase>()("host@mail.example").first()
        get<SignInUseCase>()(SignInMethod.EmailLink(FirebaseAuth.getSentLinks().last())).first()

        get<TriggerGreetingCallUseCase>()("+15551234567", "482913")
        assertEquals("+15551234567 482913", HttpsFunctionsServer.getRequestedCalls().last())

        // A number as short as "12" is refused, so the call fails.
        assertTrue(runCatching { get<TriggerGreetingCallUseCase>()("12", "482913") }.isFailure)
    }

    @Test
    fun `callers of an event get different PINs`() = runBlocking {
        val getPin = get<GetCallerPinUseCase>()
        val first = getPin("ev1", "Ann").first()
        val second = getPin("ev1", "Bob").first()

        assertTrue(first.matches(Regex("[0-9]{4}")))
        assertNotEquals(first, second)
    }
}
