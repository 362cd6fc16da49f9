package com.ixvitec.app.helper.ui.features.session

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.ixvitec.app.helper.logic.backend.APIKeys
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.openapitools.client.api.SessionApi
import org.openapitools.client.model.SessionMessage
import org.openapitools.client.model.SessionMessageType
import org.openapitools.client.model.SessionSnapshotData
import org.openapitools.client.model.SessionSnapshotType

/**
 * What the session tests of the tools share. Under Robolectric an animation runs to its end within one step of the
 * main looper, so views the app shows only for a while (chat bubbles, pulses, fading symbols) are caught as they are
 * added: [recordAdded] lists every view the app adds to a group from then on.
 */
object SessionViews {
    fun recordAdded(group: ViewGroup): List<View> = CopyOnWriteArrayList<View>().also { added ->
        group.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { added += child }
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
    }

    /** Dispatches one gesture's [actions] to [view], starting at ([x], [y]) and moving 10 px per event. */
    fun touch(view: View, vararg actions: Int, x: Float = view.width / 2f, y: Float = view.height / 2f,
              downTime: Long = SystemClock.uptimeMillis()): Long {
        actions.forEachIndexed { i, action ->
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x + 10 * i, y + 10 * i, 0))
        }
        return downTime
    }

    fun snapshot(index: Int, type: SessionSnapshotType, id: String = ""): SessionMessage =
        SessionMessage().type(SessionMessageType.SNAPSHOT).snapshotData(SessionSnapshotData().id(id).index(index).type(type))

    /**
     * The seeker's app takes a snapshot [width] x [height] px: uploads it to the stand-in, announces it as snapshot [index]
     * and waits until the helper has downloaded it.
     */
    fun seekerSnapshot(run: SessionRun, index: Int, width: Int, height: Int = 100) {
        val file = File.createTempFile("seeker", ".png")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val filename = SessionApi(run.seekerClient).sessionImageUpload(run.session.id, APIKeys.HTTP_API_VERSION, file)
        run.seekerSend(snapshot(index, SessionSnapshotType.TAKE))
        run.seekerSend(snapshot(index, SessionSnapshotType.UPLOADED, filename))
        run.waitForMessage { it.snapshotData?.type == SessionSnapshotType.DOWNLOADED && it.snapshotData?.index == index }
    }
}
