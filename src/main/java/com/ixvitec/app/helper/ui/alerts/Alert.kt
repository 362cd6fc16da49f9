/*
 * Builds and shows modal dialogs from custom layouts, and runs a photo-picking flow that hands
 * back a Bitmap together with a File. Each dialog method inflates its layout through App.nav's
 * inflater, fills in the label, image and buttons, then routes button taps and cancellation to the
 * caller's handlers. The Wait variants pass the shown dialog to completionHandler so the caller
 * can dismiss it later. Photo selection asks for camera permission, then storage permission, then
 * shows a three-button chooser, and finally starts a camera or gallery activity whose result is
 * decoded with openBitmap before the callback runs.
 */
package com.ixvitec.app.helper.ui.alerts

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.logic.DevicePermissionService
import com.ixvitec.app.helper.ui.common.XOOButton
import com.ixvitec.app.helper.ui.extensions.openBitmap
import com.ixvitec.app.helper.ui.navigation.AActivity
import com.ixvitec.app.helper.ui.navigation.NavActivity
import java.io.File

class Alert {

    /**
     * All entry points live in the companion, so callers use them as Alert.Basic(...) without
     * creating an instance.
     */
    companion object {
        /**
         * Resolved on first access and shared by all later calls; only PhotoSelection uses it.
         */
        val devicePermissionService: DevicePermissionService by lazy { DevicePermissionService.singleton }

        /**
         * Shows a message with a single button. confirmHandler runs on a button tap and also on
         * cancel by back press or outside touch, so every way of closing reaches the caller.
         */
        fun Basic(context: Context = App.currentActivity ?: App.context,
                  message: String,
                  actionTitle: String = App.context.getString(R.string.ok),
                  image: Int = 0,
                  confirmHandler: (() -> Unit)? = null) {

            val builder = AlertDialog.Builder(context, R.style.DialogTheme)
            // App.nav must be set; if it is null, the !! throws before any dialog is built. The
            // same precondition holds for every dialog method here.
            val view = App.nav!!.layoutInflater.inflate(R.layout.alert_basic, null)
            view.findViewById<TextView>(R.id.alert_basic_label).text = message
            // Resource id 0 is never a valid resource, so it serves as the no-image marker, and
            // GONE removes the image's space from the layout.
            if (image != 0) {
                view.findViewById<ImageView>(R.id.alert_basic_image_main).setImageResource(image)
            } else {
                view.findViewById<ImageView>(R.id.alert_basic_image_main).visibility = View.GONE
            }
            view.findViewById<XOOButton>(R.id.alert_basic_button).text = actionTitle
            builder.setView(view)
            val dialog = builder.create()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            // The cancel listener fires only on cancel, not on dismiss(). The button path
            // therefore dismisses and calls the handler itself, and each way of closing runs the
            // handler once.
            dialog.setOnCancelListener {
                confirmHandler?.invoke()
            }
            view.findViewById<XOOButton>(R.id.alert_basic_button).setOnClickListener {
                dialog.dismiss()
                confirmHandler?.invoke()
            }
            dialog.show()
        }

        /**
         * Shows error.toString(), which is the class name plus the message, for example
         * "java.io.IOException: disk full", under the default button title.
         */
        fun Error(context: Context = App.currentActivity ?: App.context,
                  error: Throwable,
                  confirmHandler: (() -> Unit)? = null) {
            Basic(context, error.toString(), confirmHandler = confirmHandler)
        }

        /**
         * confirmHandler runs only from the confirm button. cancelHandler runs from the cancel
         * button and also when back press or an outside touch cancels the dialog.
         */
        fun Choice(context: Context = App.currentActivity ?: App.context,
                   message: String,
                   actionTitle: String = context.getString(R.string.ok),
                   cancelTitle: String = context.getString(R.string.cancel),
                   confirmHandler: () -> Unit,
                   cancelHandler: (() -> Unit)? = null) {

            val builder = AlertDialog.Builder(context, R.style.DialogTheme)
            val view = App.nav!!.layoutInflater.inflate(R.layout.alert_choice, null)
            view.findViewById<TextView>(R.id.alert_choice_label).text = message
            view.findViewById<XOOButton>(R.id.alert_choice_button_confirm).text = actionTitle
            view.findViewById<XOOButton>(R.id.alert_choice_button_cancel).text = cancelTitle
            builder.setView(view)
            val dialog = builder.create()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setOnCancelListener {
                cancelHandler?.invoke()
            }
            view.findViewById<XOOButton>(R.id.alert_choice_button_confirm).setOnClickListener {
                dialog.dismiss()
                confirmHandler()
            }
            view.findViewById<XOOButton>(R.id.alert_choice_button_cancel).setOnClickListener {
                dialog.dismiss()
                cancelHandler?.invoke()
            }
            dialog.show()
        }

        /**
         * Has no buttons, and cancellable defaults to false, so by default only the caller's
         * dismiss() on the dialog it receives can close it.
         */
        fun Wait(context: Context = App.currentActivity ?: App.context,
                 message: String,
                 cancellable: Boolean = false,
                 completionHandler: (dialog: AlertDialog) -> Unit
        ) {
            val builder = AlertDialog.Builder(context, R.style.DialogTheme)
            val view = App.nav!!.layoutInflater.inflate(R.layout.alert_wait, null)
            view.findViewById<TextView>(R.id.alert_wait_label).text = message
            builder.setView(view)
            val dialog = builder.create()
            dialog.setCancelable(cancellable)
            dialog.setCanceledOnTouchOutside(cancellable)
            dialog.show()
            // Called synchronously right after show(), so the handler receives a dialog that is
            // already visible.
            completionHandler(dialog)
        }

        /**
         * Reuses the image-and-button layout with the button hidden. Unlike Wait, cancellable
         * defaults to true, and no cancel listener is set, so a user cancel notifies no one.
         */
        fun WaitWithImage(context: Context = App.currentActivity ?: App.context,
                          message: String,
                          image: Int,
                          cancellable: Boolean = true,
                          completionHandler: (dialog: AlertDialog) -> Unit
        ) {
            val builder = AlertDialog.Builder(context, R.style.DialogTheme)
            val view = App.nav!!.layoutInflater.inflate(R.layout.alert_waitwithimageandbutton, null)
            view.findViewById<TextView>(R.id.alert_waithwithimageandbutton_label).text = message
            view.findViewById<ImageView>(R.id.alert_waitwithimageandbutton_image_main).setImageResource(image)
            view.findViewById<XOOButton>(R.id.alert_waitwithimageandbutton_button).visibility = View.GONE
            builder.setView(view)
            val dialog = builder.create()
            dialog.setCancelable(cancellable)
            dialog.setCanceledOnTouchOutside(cancellable)
            dialog.show()
            completionHandler(dialog)
        }

        /**
         * When isBackgroundButtonAction is true, back press or an outside touch cancels the dialog
         * and runs buttonHandler, just like tapping the button. When it is false, only the button
         * or the caller can close the dialog.
         */
        fun WaitWithImageAndButton(context: Context = App.currentActivity ?: App.context,
                                   message: String,
                                   image: Int,
                                   buttonTitle: String,
                                   isBackgroundButtonAction: Boolean = false,
                                   buttonHandler: () -> Unit,
                                   completionHandler: (dialog: AlertDialog) -> Unit
        ) {
            val builder = AlertDialog.Builder(context, R.style.DialogTheme)
            val view = App.nav!!.layoutInflater.inflate(R.layout.alert_waitwithimageandbutton, null)
            view.findViewById<TextView>(R.id.alert_waithwithimageandbutton_label).text = message
            view.findViewById<ImageView>(R.id.alert_waitwithimageandbutton_image_main).setImageResource(image)
            view.findViewById<XOOButton>(R.id.alert_waitwithimageandbutton_button).text = buttonTitle
            builder.setView(view)
            val dialog = builder.create()
            dialog.setCancelable(isBackgroundButtonAction)
            dialog.setCanceledOnTouchOutside(isBackgroundButtonAction)
            if (isBackgroundButtonAction) {
                dialog.setOnCancelListener {
                    buttonHandler()
                }
            }
            view.findViewById<XOOButton>(R.id.alert_waitwithimageandbutton_button).setOnClickListener {
                dialog.dismiss()
                buttonHandler()
            }
            dialog.show()
            completionHandler(dialog)
        }

        /**
         * The chooser appears only when both permissions are granted. A denial at either step ends
         * the flow without calling the callback.
         */
        fun PhotoSelection(nav: NavActivity, title: String, message: String,
                           callback: (photo: Bitmap, photoFile: File) -> Unit) {
            devicePermissionService.requestCameraPermission(nav) { cameraPermitted ->
                if (cameraPermitted) {
                    devicePermissionService.requestStoragePermission(nav) { storagePermitted ->
                        if (storagePermitted) {
                            ShowPhotoSelection(nav, title, message, callback)
                        }
                    }
                }
            }
        }

        internal fun ShowPhotoSelection(nav: NavActivity, title: String, message: String,
                                callback: (photo: Bitmap, photoFile: File) -> Unit) {

            // Built from App.context with the default dialog style rather than DialogTheme and a
            // custom layout.
            val alertDialog = AlertDialog.Builder(App.context).create()
            alertDialog.setTitle(title)
            alertDialog.setMessage(message)
            // Positive starts the camera, negative opens the gallery, and neutral only closes the
            // chooser; each button dismisses the chooser first.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                App.context.getString(R.string.photoselection_button_takephoto)) {
                    dialog, _ -> dialog.dismiss()
                    GetPhotoFromCamera(nav, callback)
            }
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                App.context.getString(R.string.photoselection_button_photoalbum)) {
                    dialog, _ -> dialog.dismiss()
                    GetPhotoFromGallery(nav, callback)
            }
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,
                App.context.getString(R.string.cancel)) {
                    dialog, _ -> dialog.dismiss()
            }
            alertDialog.show()
        }

        internal fun GetPhotoFromGallery(nav: NavActivity,
                                callback: (photo: Bitmap, photoFile: File) -> Unit) {

            val pickIntent = Intent(Intent.ACTION_PICK)
            pickIntent.type = "image/*"

            // The result code is ignored. When data or its URI path is null, nothing happens and
            // the callback does not run.
            nav.startActivityWithResult(pickIntent, AActivity.REQUEST_CODE_IMAGE_GALLERY) {
                _: Int, data: Intent? ->

                val uri = data?.data
                if (uri?.path != null) {

                    // The callback runs only when openBitmap returns a bitmap; the File is built
                    // from the URI's path.
                    val photo = uri.openBitmap(nav, true)
                    if (photo != null) {
                        callback(photo, File(uri.path!!))
                    }
                }
            }
        }

        internal fun GetPhotoFromCamera(nav: NavActivity,
                                        callback: (photo: Bitmap, photoFile: File) -> Unit) {

            // Uses the app-specific external pictures directory. getExternalFilesDir returns null
            // when shared storage is unavailable, and the !! then throws.
            nav.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.let {

                // createTempFile inserts generated digits between the prefix and the suffix, for
                // example xooCameraPhoto8123456.jpg. Each capture therefore gets a new, empty file
                // for the camera to fill.
                val photoFile = File.createTempFile("xooCameraPhoto", ".jpg", it)
                // A content URI from FileProvider lets the external camera app write into this
                // app's directory. The authority string must match the provider declared for the
                // app.
                val photoURI =
                    FileProvider.getUriForFile(nav, "com.ixvitec.app.helper.fileprovider", photoFile)

                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // With EXTRA_OUTPUT the camera writes the full image into photoFile instead of
                // returning it in the result intent, which is why the result handler ignores the
                // returned data.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                nav.startActivityWithResult(cameraIntent,
                    AActivity.REQUEST_CODE_IMAGE_CAMERA) { _, _ ->

                    val photo = photoURI.openBitmap(nav, true, photoFile.absolutePath)
                    // Decodes the bitmap from the file through the URI for any result code, and
                    // calls back only when decoding yields a bitmap.
                    if (photo != null) {
                        callback(photo, photoFile)
                    }
                }
            }
        }
    }
}
