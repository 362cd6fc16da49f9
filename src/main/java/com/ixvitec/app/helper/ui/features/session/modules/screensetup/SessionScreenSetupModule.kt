/*
 * Resizes the display view, and the optional follow view, to the remote video's aspect ratio
 * within the container whenever the connection reports the first frame or a new remote size. setup
 * registers this module as a connection listener, and updateSize can also be called directly.
 */
package com.ixvitec.app.helper.ui.features.session.modules.screensetup

import android.app.Activity
import android.view.View
import com.ixvitec.app.helper.ui.extensions.setLayoutHeight
import com.ixvitec.app.helper.ui.extensions.setLayoutWidth
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionListener
import com.ixvitec.app.helper.ui.features.session.modules.connection.SessionConnectionModule

class SessionScreenSetupModule(
    private val activity: Activity,
    private val containerView: View,
    private val displayView: View,
    private val followView: View? = null,
    private val fitToSmaller: Boolean = true
) : SessionConnectionListener {

    fun setup(connection: SessionConnectionModule? = null) {
        connection?.listeners?.add(this)
    }

    override fun onFirstRemoteVideoFrame(width: Int, height: Int, uid: Int) {
        updateSize(width, height)
    }

    override fun onRemoteSizeUpdated(width: Int, height: Int, uid: Int) {
        updateSize(width, height)
    }

    fun updateSize(width: Int, height: Int) {
        var scaling = 1f

        // An unmeasured container reads 0 here, which scales the views to 0 by 0.
        val containerWidth: Float = containerView.measuredWidth.toFloat()
        val containerHeight: Float = containerView.measuredHeight.toFloat()

        val scaleX: Float = containerWidth / width.toFloat()
        val scaleY: Float = containerHeight / height.toFloat()

        // fitToSmaller picks the smaller factor so the video fits inside; otherwise the larger
        // factor fills the container. For a 1080x1920 container and 640x480 video, scaleX is
        // 1.6875 and scaleY is 4, so fitting gives 1080x810 and filling gives 2560x1920.
        if (if (fitToSmaller) scaleX > scaleY else scaleX < scaleY) {
            scaling = scaleY
        } else {
            scaling = scaleX
        }

        val scaledWidth: Int = (width.toFloat() * scaling).toInt()
        val scaledHeight: Int = (height.toFloat() * scaling).toInt()

        // Sizes are applied on the container's message queue
        containerView.post {
            displayView.setLayoutWidth(scaledWidth)
            displayView.setLayoutHeight(scaledHeight)
            followView?.setLayoutWidth(scaledWidth)
            followView?.setLayoutHeight(scaledHeight)
            containerView.requestLayout()
        }
    }
}
