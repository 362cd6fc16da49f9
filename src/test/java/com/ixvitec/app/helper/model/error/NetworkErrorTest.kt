package com.ixvitec.app.helper.model.error

import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.AppRun
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.ApiClient
import org.openapitools.client.ApiException
import org.openapitools.client.api.AuthApi
import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.LoginData
import org.openapitools.client.model.RegistrationData
import org.openapitools.client.model.UserAccountType
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.util.concurrent.CompletionException

/** A non-2xx answer or a timeout becomes an ApiException or an I/O error, and createXOOError turns it into what the user is shown. */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorTest {
    @After
    fun letRequestsLand() = AppRun.letRequestsLand()

    /**
     * A call that succeeds throws AssertionError, so a missing error fails the test; exceptions
     * other than ApiException pass through unchanged.
     */
    private fun failure(call: () -> Unit): ApiException = try { call(); throw AssertionError("no error") } catch (e: ApiException) { e }

    private fun login(email: String, password: String) =
        LoginData().email(email).password(password).accountType(UserAccountType.HELPER).deviceID("tacc-error")

    /** Presents [e] as the app's promises deliver it (wrapped) and returns the alert text the user sees. */
    private fun shown(e: Throwable): String? {
        // Dismisses the alert an earlier call left, so the alert read afterwards is the one this
        // error produces.
        if (Accounts.alert() != null) Accounts.tapAlert(R.id.alert_basic_button)
        CompletionException(e).createXOOError().logAndPresent()
        return Accounts.alert()
    }

    @Test
    fun serverAnswersBecomeTheMessageShown() {
        AppRun.start()
        val email = Accounts.newEmail().also { Accounts.register(it) }
        val wrong = failure { AuthApi(Accounts.client()).login("1", login(email, "Wrong12345")) }
        assertEquals(400, wrong.code)
        assertEquals("/api/v1/Auth/login", wrong.requestPath)
        assertTrue(wrong.responseBody.contains("Wrong email or password"))
        assertEquals("Wrong email or password", shown(wrong))

        val twice = failure { AuthApi(Accounts.client()).register("1", RegistrationData().loginUserdata(login(email, Accounts.PASSWORD)).registrationCompleted(true)) }
        assertEquals(409, twice.code)
        assertEquals("This email address is already registered", shown(twice))

        val noToken = failure { UsersApi(Accounts.client()).userGetById(1L, "1") }
        assertEquals(401, noToken.code)
        assertNull(shown(noToken))

        // A timeout without a message text still becomes the retry alert.
        assertTrue(shown(SocketTimeoutException())!!.startsWith("Request timed out."))
    }

    @Test
    fun teapotAnswerAsksForTheUpdate() {
        val nav = AppRun.start()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path gets 418 with -1 as length, which sends no body.
        server.createContext("/") { it.sendResponseHeaders(418, -1); it.close() }
        server.start()
        try {
            val client = ApiClient().apply { basePath = "http://127.0.0.1:${server.address.port}" }
            val teapot = failure { AuthApi(client).login("1", login(Accounts.newEmail(), Accounts.PASSWORD)) }
            assertEquals(418, teapot.code)
            // Only createXOOError is called, without logAndPresent, yet the update alert is
            // expected, so it is waited for rather than read at once.
            CompletionException(teapot).createXOOError()
            AppRun.waitUntil { Accounts.alert() == RuntimeEnvironment.getApplication().getString(R.string.force_update_message) }
            Accounts.tapAlert(R.id.alert_basic_button)
            assertEquals(APIKeys.URL_STORE, shadowOf(nav).nextStartedActivity.dataString)
        } finally {
            // Runs in finally so the server's port is released even when an assertion fails.
            server.stop(0)
        }
    }
}
