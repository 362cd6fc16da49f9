/*
 * Shows a circular profile photo that is either loaded for a user id or chosen by the user.
 * showPhoto goes through loadPhoto, which reuses a future cached in DatabaseService for that id
 * unless that future failed or was cancelled. Otherwise it downloads the image with UsersApi,
 * turns the returned file into a drawable, and caches the new future. A chosen photo is kept in
 * customFile until showPhoto next finishes loading. The editable attribute decides whether a click
 * opens photo selection or the edit label is hidden.
 */
package com.ixvitec.app.helper.ui.common

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.model.data.DatabaseService
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.extensions.clipToCircle
import com.ixvitec.app.helper.ui.extensions.setLayoutHeight
import com.ixvitec.app.helper.utility.promise
import com.ixvitec.app.helper.utility.then
import com.ixvitec.app.helper.utility.thenUI
import java.io.File
import java.util.concurrent.CompletableFuture
import org.openapitools.client.api.UsersApi

class XOOProfileImageView: AConstraintLayout {

    val databaseService: DatabaseService by lazy { DatabaseService.singleton }
    val imageView: CircularImageView by lazy { findViewById(R.id.xoo_profileimageview_image) }
    val labelEdit: TextView by lazy { findViewById(R.id.xoo_profileimageview_label_edit) }

    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet):super(context, attrs)

    protected var isEditable = false
    /**
     * Non-null only after the user picks a photo, and cleared when a loaded photo is displayed.
     */
    private var customFile: File? = null

    override fun setupCommonAttributes(a: TypedArray) {
        // The editable flag is false when absent.
        isEditable = a.getBoolean(R.styleable.XOOCommon_editable, false)
    }

    override val layout: Int get() {
        return R.layout.xoo_profileimageview
    }

    override fun setup() {
        clipToCircle()

        // If not editable, the edit label is hidden and collapsed to zero height so it takes no
        // space.
        if (isEditable) {
            isClickable = true
            setOnClickListener {
                selectPhoto()
            }
        }
        else {
            isClickable = false
            labelEdit.changeVisibility(false)
            labelEdit.setLayoutHeight(0)
        }
    }

    fun getImage(): Drawable {
        return imageView.drawable
    }

    fun getCustomFile(): File? {
        return customFile
    }

    fun showPhoto(id: Long) {
        // The drawable is applied through thenUI, and clearing customFile makes getCustomFile
        // return null for a loaded photo.
        loadPhoto(id).thenUI { photo: Drawable ->
            imageView.setImageDrawable(photo)

            customFile = null
        };
    }

    fun setCustomProfile(image: Drawable, imageFile: File) {
        imageView.setImageDrawable(image)

        customFile = imageFile
    }

    private fun selectPhoto() {
        // The selection callback gives a bitmap and its file; the bitmap is wrapped as a drawable
        // using this view's resources.
        Alert.PhotoSelection(App.nav!!, context.getString(R.string.profilephoto_alert_tile), context.getString(R.string.profilephoto_alert_message)) { bitmap: Bitmap, file: File ->
            setCustomProfile(BitmapDrawable(resources, bitmap), file)
        }
    }

    private fun loadPhoto(id: Long): CompletableFuture<Drawable> {
        val completionStage = databaseService.getProfileImage(id)
        // A cached future is reused while pending or after normal completion; a failed or
        // cancelled one, for example after a network error, leads to a fresh download.
        if (completionStage != null && (!completionStage.isDone || (!completionStage.isCompletedExceptionally && !completionStage.isCancelled))) {
            return completionStage
        }

        val future = promise {
            UsersApi().getProfileImage(id, APIKeys.HTTP_API_VERSION)
        }.then { r ->
            BitmapDrawable(this.resources, r.path) as Drawable
        }

        // The future is stored before it completes, so later calls for the same id share it
        // instead of downloading again.
        databaseService.storeProfileImage(id, future)
        return future
    }
}
