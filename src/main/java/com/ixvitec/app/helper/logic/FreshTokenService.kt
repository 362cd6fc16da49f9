/*
 * Holds the current auth token and the local time it was received, and installs the token as the
 * default API client's key with the authorization prefix. Freshness is judged by adding the
 * token's lifetime (expiry minus issue time) to the receipt time. reset clears both values and
 * sets the API key to an empty string.
 */
package com.ixvitec.app.helper.logic

import com.ixvitec.app.helper.logic.backend.APIKeys
import com.ixvitec.app.helper.utility.secondsFrom
import com.ixvitec.app.jwt.JWT
import java.util.Calendar
import java.util.Date
import khronos.Duration
import khronos.plus
import org.openapitools.client.Configuration

class FreshTokenService private constructor() {
    companion object {
        val singleton = FreshTokenService()
    }

    private var authToken: String? = null
    private var authTokenReceivedAt: Date? = null

    private fun getExpirationSeconds(token: JWT): Int {
        // Throws when the token lacks an expiry or issue time.
        return token.expiresAt!!.secondsFrom(token.issuedAt!!) ;
    }

    fun setup(token: String, tokenReceivedAt: Date) {
        this.authToken = token
        this.authTokenReceivedAt = tokenReceivedAt
        Configuration.getDefaultApiClient().setApiKeyPrefix(APIKeys.HTTP_AUTHORIZATION_PREFIX);
        Configuration.getDefaultApiClient().setApiKey(this.authToken)
    }
    fun isCurrentTokenFresh(): Boolean {
        if (this.authToken == null || this.authTokenReceivedAt == null)
            return false

        // If iat is 1000 and exp is 4600, the lifetime is 3600 s. A token received at 12:00 then
        // counts as fresh until 13:00, measured on the device clock alone.
        val tokenExpiresAt = this.authTokenReceivedAt!! + Duration(Calendar.SECOND, getExpirationSeconds(JWT(this.authToken!!)))
        return Date() < tokenExpiresAt
    }

    fun reset() {
        this.authToken = null
        this.authTokenReceivedAt = null
        Configuration.getDefaultApiClient().setApiKey("")
    }
}
