/*
 * Carries a failed network call: HTTP code, response JSON, the underlying throwable, a message and
 * the request text. It overrides XOOError's checks by code. The two authorization codes from
 * APIKeys count as reset errors, so they are neither logged nor shown. toString chooses the
 * message text by code.
 */
package com.ixvitec.app.helper.model.error

import com.ixvitec.app.helper.logic.backend.APIKeys
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.TimeoutException

class XOONetworkError(val code: Int, val json: Map<String, Any?>, val error: Throwable, val errorMessage: String, val request: String): XOOError() {
    override fun shouldLog (): Boolean {
        // For 400, logs only when the body has no "message" key. For example, {"message":"Invalid
        // input"} is not logged, but {"error":"x"} is.
        if (code == 400) {
            return this.json["message"] == null
        }
        // Any other code is logged except the two authorization codes.
        return code != APIKeys.HTTP_CODE_AUTHORIZATION_EXPIRED && code != APIKeys.HTTP_CODE_UNAUTHORIZED
    }

    /**
     * Returning true here makes the inherited shouldPresent return false.
     */
    override fun isResetError(): Boolean {
        return code == APIKeys.HTTP_CODE_AUTHORIZATION_EXPIRED || code == APIKeys.HTTP_CODE_UNAUTHORIZED
    }

    override fun toString(): String {
        return when(code) {
            // Code 500 comes either from createXOOError's connection-failure branch or from a real
            // 500 response. Only the first has one of these exception types and gets the fixed
            // text; the second gets the full debug dump.
            500 -> {
                if (error is UnknownHostException || error is UnknownServiceException || error is SocketTimeoutException || error is TimeoutException) {
                    """Request timed out.

There was a problem connecting with our servers.

Please try again later."""
                } else {
                    "Network Error $code\n\nRequest: $request\n\nJson: $json\n\nErrorMessage: $errorMessage\n\nError: $error"
                }
            }
            // 409 and 400 to 405 resolve the same way: the server's "message", then the
            // "messageString" fallback set by createXOOError, then a debug dump. For example,
            // {"message":"Name taken"} gives "Name taken". A non-string "message" is skipped by
            // as? String.
            409 -> {
                json["message"] as? String
                        ?: json["messageString"] as? String
                        ?: "Network Error $code\n\nRequest: $request\n\nJson: $json\n\nErrorMessage: $errorMessage\n\nError: $error"
            }
            400, 401, 402, 403, 404, 405 -> {
                json["message"] as? String
                        ?: json["messageString"] as? String
                        ?: "Network Error $code\n\nRequest: $request\n\nJson: $json\n\nErrorMessage: $errorMessage\n\nError: $error"
            }
            else -> {
                "Network Error $code\n\nRequest: $request\n\nJson: $json\n\nErrorMessage: $errorMessage\n\nError: $error"
            }
        }
    }
}
