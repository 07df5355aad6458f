/*
 * Covers email-link sign-in through the session use cases. Sending a link records it, and
 * FirebaseAuth.getSentLinks reads it back; only a link sent this way signs in. Each test takes the
 * first emission of the send flow, so the link exists before it is used.
 */
package com.tallaria.pov.business

import com.google.firebase.auth.FirebaseAuth
import com.tallaria.pov.AppTest
import com.tallaria.pov.business.model.session.SignInMethod
import com.tallaria.pov.business.session.usecase.GetSessionDataUseCase
import com.tallaria.pov.business.session.usecase.SendAuthLinkUseCase
import com.tallaria.pov.business.session.usecase.SignInUseCase
import com.tallaria.pov.business.session.usecase.SignOutUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionTest : AppTest() {

    @Test
    fun `a user signs in with the link emailed to them and signs out`() = runBlocking {
        get<SendAuthLinkUseCase>()("jane@mail.example").first()
        val link = FirebaseAuth.getSentLinks().last()
        val signIn = get<SignInUseCase>()
        assertTrue(signIn.validateEmailLink(link))

        val user = signIn(SignInMethod.EmailLink(link)).first()
        // The session reflects the sign-in at once: the same user, logged in, with the email the
        // link was sent to.
        val session = get<GetSessionDataUseCase>()()
        assertTrue(session.isLoggedIn)
        assertEquals(user, session.currentUser)
        assertEquals("jane@mail.example", session.email)

        get<SignOutUseCase>()()
        assertFalse(get<GetSessionDataUseCase>()().isLoggedIn)
    }

    @Test
    fun `a link that was not sent does not sign in`() = runBlocking {
        get<SendAuthLinkUseCase>()("jane@mail.example").first()
        val signIn = get<SignInUseCase>()
        val forged = "https://events.example/signin?mode=signIn&oobCode=forged"

        // A link with a made-up code fails inside the flow, and runCatching catches that. An event
        // page link such as a /qr/ link is not accepted as a sign-in link at all.
        assertTrue(runCatching { signIn(SignInMethod.EmailLink(forged)).firstOrNull() }.isFailure)
        assertFalse(signIn.validateEmailLink("https://events.example/qr/ev1"))
        assertNull(get<GetSessionDataUseCase>()().currentUser)
    }
}
