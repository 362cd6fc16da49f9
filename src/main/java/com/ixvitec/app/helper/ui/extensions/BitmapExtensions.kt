/*
 * Bitmap helpers that scale, rotate, encode to PNG or JPEG bytes, decode bytes, write to the cache
 * directory or the shared Pictures gallery, and open an image from a Uri with its orientation
 * corrected. openBitmap decodes the stream, passes the result through getOrientedBitmap, which
 * uses rotate, and then optionally through scaleTo(640). writeResizedImageToFile chains scaleTo
 * into saveToFile. Gallery saving takes one of two storage paths depending on the API level, and
 * reports failures by throwing Error.
 */
package com.ixvitec.app.helper.ui.extensions

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks only when both sides exceed maxSize, and keeps the aspect ratio with the longer side set
 * to maxSize. For example, 1280x960 at 640 gives 640x480, because 960 / 2.0 = 480. A 1000x500
 * image at 640 comes back as the same instance, because its height is not above 640.
 */
fun Bitmap.scaleTo(maxSize: Int): Bitmap {
    if (width > maxSize && height > maxSize) {
        val scaledWidth: Int
        val scaledHeight: Int

        if (width > height) {
            scaledWidth = maxSize
            // The division result is truncated by toInt, so odd ratios lose up to one pixel.
            scaledHeight = (height / (width.toFloat() / maxSize.toFloat())).toInt()
        } else {
            scaledWidth = (width / (height.toFloat() / maxSize.toFloat())).toInt()
            scaledHeight = maxSize
        }
        // Passing false turns off bilinear filtering while resampling.
        return Bitmap.createScaledBitmap(this, scaledWidth, scaledHeight, false)
    }
    return this
}

/**
 * Rotates about the origin. createBitmap sizes the result to the rotated bounds, so rotating
 * 400x300 by 90 degrees gives 300x400. The true flag smooths angles that are not right angles.
 */
fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix: Matrix = Matrix()
    matrix.postRotate(degrees)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * From Android Q on, inserts a pending MediaStore row under Pictures/folderName, writes the PNG
 * through the returned Uri, then clears the pending flag. Before Q, writes the file into the
 * public Pictures folder and registers its path.
 */
fun Bitmap.saveBitmapToGallery(context: Context, folderName: String, fileName: String) {
    val values = ContentValues()
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    // DATE_ADDED is stored in seconds, hence the division by 1000, while DATE_TAKEN below is in
    // milliseconds.
    values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(
            MediaStore.Images.Media.RELATIVE_PATH, "Pictures/$folderName"
        )
        // A pending row stays hidden from other apps until the update below clears the flag.
        values.put(MediaStore.Images.Media.IS_PENDING, true)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
        val uri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        if (uri != null) {
            val stream = context.contentResolver.openOutputStream(uri)
            if (stream != null) {
                compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
                // The same values are sent back with only the pending flag changed.
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(uri, values, null, null)
            } else throw Error("Stream Open Error")
        } else throw Error("URI insert Error")
    } else {
        val imagesDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString()
        val subfolder = File(imagesDir + '/' + folderName)
        // An existing folder is fine here; the boolean result is not checked.
        subfolder.mkdirs()
        val file = File(subfolder, fileName)
        val fOut = FileOutputStream(file)
        compress(Bitmap.CompressFormat.PNG, 100, fOut)
        fOut.close()
        // Before Q, the DATA column is how the inserted row points at the file already written.
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        val uri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        if (uri == null) throw Error("URI External insert Error")
    }
}

/**
 * With the default size of 640, only images whose sides both exceed 640 are shrunk.
 */
fun Bitmap.writeResizedImageToFile(context: Context, filename: String, size: Int = 640): File {
    return scaleTo(size).saveToFile(context, filename)
}

/**
 * Writes into the app cache directory. FileOutputStream truncates any existing file of that name,
 * so repeated calls overwrite it.
 */
fun Bitmap.saveToFile(context: Context, filename: String): File {
    val fileDirectory = context.cacheDir
    val file = File(fileDirectory, filename)
    file.createNewFile()
    val bos = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument 0 has no effect on the output.
    compress(Bitmap.CompressFormat.PNG, 0, bos)
    val bytes = bos.toByteArray()
    val fos = FileOutputStream(file)
    fos.write(bytes)
    fos.flush()
    fos.close()
    return file
}

/**
 * Quality ranges from 0 to 100; lower values give smaller, lossier JPEG data.
 */
fun Bitmap.getJPGBytes(quality: Int = 100): ByteArray {
    val stream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, quality, stream)
    return stream.toByteArray()
}

fun Bitmap.getPNGBytes(): ByteArray {
    val stream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 0, stream)
    return stream.toByteArray()
}

fun ByteArray.toBitmap(): Bitmap {
    return BitmapFactory.decodeByteArray(this, 0, this.size)
}

/**
 * Returns null when the stream cannot be opened or the data does not decode. use closes the stream
 * after decoding.
 */
fun Uri.openBitmap(
    context: Context,
    withScaling: Boolean = false,
    absolutePath: String? = null
) = context.contentResolver.openInputStream(this)?.use { stream ->
    BitmapFactory.decodeStream(stream)?.let { bitmap ->
        bitmap.getOrientedBitmap(context, this, absolutePath)
            .run { if (withScaling) scaleTo(640) else this }
    }
}

// Uses the media store orientation if available, otherwise falls back to the EXIF orientation tag.
fun Bitmap.getOrientedBitmap(context: Context, uri: Uri, absolutePath: String? = null) = try {
    // A single row with orientation 0 returns the bitmap unchanged, and a positive value rotates
    // by that many degrees. No rows, a negative value, a null cursor (via !!) or any exception all
    // end in the catch below.
    context.contentResolver.query(
        uri,
        arrayOf(MediaStore.Images.ImageColumns.ORIENTATION),
        null,
        null,
        null
    )!!.use { cursor ->
        if (cursor.count == 1 && cursor.moveToFirst()) {
            // The inner try turns read errors and negative values into null, which the ?: after
            // use turns into an exception.
            return@use try {
                val orientation = cursor.getInt(0)
                cursor.close()
                if (orientation > 0) rotate(orientation.toFloat())
                else if (orientation == 0) this
                else throw Exception()
            } catch (e: Throwable) {
                null
            }
        }
        return@use null
    } ?: throw Exception()
} catch (e: Throwable) {
    try {
        // absolutePath is preferred. If both it and uri.path are null, the !! throws and the outer
        // catch returns the bitmap unrotated.
        when (ExifInterface(absolutePath ?: uri.path!!).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate(270f)
            else -> this@getOrientedBitmap
        }
    } catch (e: Throwable) {
        this@getOrientedBitmap
    }
}
