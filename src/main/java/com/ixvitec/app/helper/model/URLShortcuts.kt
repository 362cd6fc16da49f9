/*
 * Classifies a URL, given as a string or a Uri, into a CodeType by searching its text for each
 * code's keyword, and returns Invalid when none appears.
 */
package com.ixvitec.app.helper.model

import android.net.Uri

class URLShortcuts {

    companion object {
        val IXVITEC_PATH = "ixvitec"

        val APP_STORE = "play.google"

        fun GetCode(urlMessage: String): CodeType {
            var messageUri: Uri = Uri.parse(urlMessage)
            return GetCode(messageUri)
        }

        fun GetCode(url: Uri): CodeType {
            try {
                var urlString = url.toString()

                // Go through all codes
                for (code in CodeType.values()) {
                    // Codes are checked in declaration order and the first keyword found anywhere
                    // in the text wins, so "…/product/token" yields Token; Invalid has a null
                    // value and is never matched here.
                    if (code.value != null && urlString.contains(code.value)) {
                        return code
                    }
                }

            } catch (err: Error) {
            }

            return CodeType.Invalid
        }
    }

    enum class CodeType(val value: String?) {
        Token("token"),
        ProductInfo("product"),
        HelpDescription("help"),
        AR("ar"),
        Invalid(null);
    }
}
