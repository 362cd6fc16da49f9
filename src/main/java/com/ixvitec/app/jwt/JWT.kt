package com.ixvitec.app.jwt

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import java.util.Date

/**
 * Reads the payload claims of a JSON Web Token. The signature is not checked. Throws if the
 * token has no base64url JSON payload part.
 */
class JWT(token: String) {

    private val payload: JsonObject = JsonParser.parseString(
        String(Base64.getUrlDecoder().decode(token.split(".")[1]), Charsets.UTF_8)
    ).asJsonObject

    /**
     * The "iat" claim, in seconds since the epoch. Null when the claim is missing.
     */
    val issuedAt: Date?
        get() = getDate("iat")

    /**
     * The "exp" claim, in seconds since the epoch. Null when the claim is missing.
     */
    val expiresAt: Date?
        get() = getDate("exp")

    private fun getDate(claim: String): Date? {
        val value = payload.get(claim)
        if (value == null || value.isJsonNull) {
            return null
        }
        return Date(value.asLong * 1000)
    }
}
