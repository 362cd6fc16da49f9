/*
 * Copies every map entry into a Bundle, choosing the typed put method by the value's runtime type.
 */
package com.ixvitec.app.helper.utility

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF

/**
 * Converts extra to bundle
 * @throws IllegalArgumentException when item in extra is not supported
 */
fun <V> Map<String, V>.toBundle(bundle: Bundle = Bundle()): Bundle = bundle.apply {
    // The first matching branch wins, and Strings land in putCharSequence. Int, Long, Boolean,
    // Double and null values all reach the else branch and throw, leaving any entries already
    // written in the bundle. A repeated key replaces the earlier value.
    forEach { (k, v) ->
        when (v) {
            is IBinder          -> putBinder(k, v)
            is Bundle           -> putBundle(k, v) // Bundle is checked before Parcelable, as putExtra's overloads prefer Bundle

            is Byte             -> putByte(k, v)
            is ByteArray        -> putByteArray(k, v)

            is Char             -> putChar(k, v)
            is CharArray        -> putCharArray(k, v)
            is CharSequence     -> putCharSequence(k, v)

            is Float            -> putFloat(k, v)
            is FloatArray       -> putFloatArray(k, v)

            is Parcelable       -> putParcelable(k, v)

            is Short            -> putShort(k, v)
            is ShortArray       -> putShortArray(k, v)

            is Size             -> putSize(k, v)
            is SizeF            -> putSizeF(k, v)
            else                -> throw IllegalArgumentException("$v is of a type that is not currently supported")
        }
    }
}
