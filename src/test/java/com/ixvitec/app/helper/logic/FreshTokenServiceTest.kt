package com.ixvitec.app.helper.logic

import com.ixvitec.app.helper.Accounts
import com.ixvitec.app.helper.AppRun
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.api.AuthApi
import org.openapitools.client.model.LoginData
import org.openapitools.client.model.UserAccountType
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Token freshness: local receive time + the token's own lifetime (exp - iat). */
@RunWith(RobolectricTestRunner::class)
class FreshTokenServiceTest {
    @Test
    fun tokenIsFreshForItsLifetimeFromReceipt() {
        val email = Accounts.newEmail().also { Accounts.register(it) }
        AppRun.backend.tokenSeconds = 60
        val token = try {
            AuthApi(Accounts.client()).login("1", LoginData().email(email).password(Accounts.PASSWORD)
                .accountType(UserAccountType.HELPER).deviceID("tacc-token")).token
        } finally {
            AppRun.backend.tokenSeconds = 3600
        }
        val service = FreshTokenService.singleton
        service.setup(token, Date())
        assertTrue(service.isCurrentTokenFresh())
        service.setup(token, Date(System.currentTimeMillis() - 55_000))
        assertTrue(service.isCurrentTokenFresh())
        // 61 s since receipt is past the 60 s lifetime, while the 55 s above is still inside it.
        service.setup(token, Date(System.currentTimeMillis() - 61_000))
        assertFalse(service.isCurrentTokenFresh())
        service.reset()
        assertFalse(service.isCurrentTokenFresh())
    }
}
