package com.ixvitec.app.helper.logic

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.data.UserData
import com.ixvitec.app.helper.ui.features.main.MainPage
import com.ixvitec.app.helper.ui.features.session.SessionRun
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.api.SessionApi
import org.openapitools.client.model.SessionNegotiationAction
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SessionNegotiationServiceTest {
    private val run = SessionRun()
    private val service = SessionNegotiationService.singleton

    @After
    fun close() = run.close()

    private fun inPool() = run.helper.id in run.backend.available()

    /** Availability: needs the microphone; not announced while a request rings; announced again every 30 s, by one refresh. */
    @Test
    fun availabilityRules() {
        val nav = run.login()
        // The microphone permission is denied: the helper does not become available.
        run.toggle().performClick()
        nav.onRequestPermissionsResult(DevicePermissionService.REQUEST_CODE_PERMISSION_MIC,
            arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(service.getAvailable())
        nav.showMain() // the page shows the service's state again (the toggle stayed on)
        run.waitFor { !(nav.getTopPage() as MainPage).availabilityButton.isOn() }

        // With the permission: available; the stand-in takes the helper out of its pool for a request.
        run.goAvailable()
        run.ring()
        // While the request rings, a re-announcement (as on NavActivity.onStart) is not sent.
        service.updateAvailabilityDueToAppStatus()
        Thread.sleep(500)
        run.waitFor { true }
        assertFalse(inPool())

        // The seeker's Ignore closes the request; within 30 s in the foreground the helper is announced again.
        run.seekerSends(SessionNegotiationAction.IGNORE)
        run.waitFor { run.popup() == null }
        assertFalse(inPool())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        run.waitFor { inPool() }

        // A re-announcement 10 s later (NavActivity.onStart) replaces the pending refresh: once the
        // helper has left the pool, the next announcement comes 30 s after it, not 30 s after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val api = SessionApi()
        api.helperUnavailable(run.helper.id, APIKeys.HTTP_API_VERSION, UserData.deviceID)
        service.updateAvailabilityDueToAppStatus()
        run.waitFor { inPool() }
        api.helperUnavailable(run.helper.id, APIKeys.HTTP_API_VERSION, UserData.deviceID)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        Thread.sleep(500)
        run.waitFor { true }
        assertFalse(inPool())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        run.waitFor { inPool() }
    }
}
