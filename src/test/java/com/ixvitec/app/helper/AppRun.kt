package com.ixvitec.app.helper

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.ixvitec.app.helper.ui.navigation.NavActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * What the start command and the tests share: the backend stand-in on loopback with the app pointed
 * at it, NavActivity booted from the launcher, and waiting for the app's background work.
 */
object AppRun {
    val backend: Backend by lazy {
        Backend.start(0).also { System.setProperty("helper.baseUrl", it.baseUrl()) }
    }

    /** Lets the main looper's clock run while background work goes on, until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "the app did not get there in time" }
            Thread.sleep(10)
        }
    }

    /**
     * Lets the app's requests still running land, and runs what they post to the UI thread. They run on the
     * common pool (its parallelism is set in the pom), so waiting for it to be quiet holds them.
     */
    fun letRequestsLand() {
        ForkJoinPool.commonPool().awaitQuiescence(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the app as the launcher does and lets the splash finish. */
    fun start(): NavActivity {
        backend
        // A device always has an ANDROID_ID (UserData.deviceID); Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        // As in a new process: App takes this test's application, not the one an earlier test left in it.
        App._appContext = null
        val nav = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        waitUntil { nav.getTopPage() != null }
        return nav
    }

    /** The texts the user sees under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
