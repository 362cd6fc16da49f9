/*
 * Turns any throwable into the app's XOOError type. It first looks up to two levels down the cause
 * chain. API exceptions become an XOONetworkError carrying the parsed response body. Timeout,
 * unknown-host and unknown-service failures become a network error with code 500, and anything
 * else is wrapped as XOOGeneralError.
 */
package com.ixvitec.app.helper.model.error

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import com.ixvitec.app.helper.logic.ForceUpdate
import com.ixvitec.app.helper.logic.backend.APIKeys
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.TimeoutException
import org.openapitools.client.ApiException

fun Throwable.createXOOError(): XOOError {
    // An existing XOOError is returned as is, so converting twice gives the same object.
    if (this is XOOError) {
        return this
    }

    // When the outer throwable has a cause, only the cause and at most its own cause are checked,
    // never the outer one. For example, wrapper, then wrapper, then ApiException still finds the
    // ApiException. The e.cause != e test stops at a cause that points to itself.
    var e = this
    if (this.cause != null) {
        e = this.cause!!
        if (e.cause != null && e.cause != e) {
            e = e.cause!!
        }
    }

    if (e is ApiException) {
        val apiException = e
        // ForceUpdate.Show() is called here, before the error is built, whatever the caller later
        // does with it.
        if(apiException.code == APIKeys.HTTP_CODE_FORCE_UPDATE) ForceUpdate.Show()
        var json: MutableMap<String, Any?> = mutableMapOf()
        try {
            val parser: Parser = Parser()
            val stringBuilder: StringBuilder = StringBuilder(apiException.responseBody)
            // A body that parses to something other than a JSON object, such as an array, gives
            // null here; the raw body is then kept under "messageString".
            val jobject = parser.parse(stringBuilder) as? JsonObject
            if (jobject != null) {
                json = jobject
            } else {
                json["messageString"] = apiException.responseBody
            }
        } catch (ex: Throwable) {
            if (apiException.responseBody == null) {
                json["messageString"] = apiException.message
            } else {
                json["messageString"] = apiException.responseBody
            }
        }

        return XOONetworkError(apiException.code, json, e, apiException.localizedMessage, apiException.requestPath)
    } else if (e is TimeoutException || e is UnknownHostException || e is UnknownServiceException || e is SocketTimeoutException) {
        // Uses a fixed code of 500 and empty JSON, so XOONetworkError.toString shows its
        // connection text for these exception types.
        val json: Map<String, Any?> = emptyMap()
        return XOONetworkError(
                500,
                json,
                e,
                e.localizedMessage ?: e.toString(),
                e.stackTrace.toString()
        )
    }

    // Built from this, the outer throwable, not the unwrapped cause.
    return XOOGeneralError(this.toString())
}
