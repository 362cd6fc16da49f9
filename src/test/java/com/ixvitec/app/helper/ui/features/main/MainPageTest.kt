/*
 * Checks that the main page's availability toggle moves the helper into and out of the backend's
 * pool of available helpers, and that the prompt label follows. A SessionRun logs in a fresh
 * helper, and the After hook closes it so availability does not carry into the next test.
 */
package com.ixvitec.app.helper.ui.features.main

import android.Manifest
import com.ixvitec.app.helper.ui.features.session.SessionRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    private val run = SessionRun()

    @After
    fun close() = run.close()

    /** The main page's availability toggle: on → in the stand-in's pool of available helpers, off → out of it. */
    @Test
    fun availabilityToggle() {
        val page = run.login().getTopPage() as MainPage
        // RECORD_AUDIO is granted before any tap on the toggle, the same way
        // SessionRun.goAvailable does it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertEquals("Tap to become available for requests.", page.promptLabel.text)

        run.toggle().performClick()
        // The wait is on the backend, not on the label, so the label is checked only after the
        // availability change has finished its round trip.
        run.waitFor { run.helper.id in run.backend.available() }
        assertEquals("You are available. Tap to stop receiving requests.", page.promptLabel.text)

        run.toggle().performClick()
        run.waitFor { run.helper.id !in run.backend.available() }
        assertEquals("Tap to become available for requests.", page.promptLabel.text)
    }
}
