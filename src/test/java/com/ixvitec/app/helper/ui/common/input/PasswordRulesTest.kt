/*
 * Feeds passwords into a themed XOOPasswordInput and checks getValidationError: generated
 * passwords pass, and each rule reports its own message.
 */
package com.ixvitec.app.helper.ui.common.input

import android.view.ContextThemeWrapper
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.utility.PasswordUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PasswordRulesTest {
    /**
     * Lazy so the view is built inside a test, when Robolectric's application exists; the wrapper
     * gives the view the app's theme.
     */
    private val input by lazy {
        XOOPasswordInput(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    }

    private fun errorFor(password: String): String? {
        input.editText.setText(password)
        return input.getValidationError()
    }

    @Test
    fun generatedPasswordPassesTheRules() {
        // Twenty runs, since the generator can give a different password each call.
        repeat(20) { assertNull(errorFor(PasswordUtils.GeneratePassword())) }
    }

    @Test
    fun eachRuleReportsItsOwnMessage() {
        val context = input.context
        // "aA1" has every character class but only 3 characters, and "aA1" repeated 34 times is
        // 102; the three 8-character cases below each lack exactly one class.
        assertEquals(context.getString(R.string.input_password_required_mincharacters), errorFor("aA1"))
        assertEquals(context.getString(R.string.input_password_required_maxcharacters), errorFor("aA1".repeat(34)))
        assertEquals(context.getString(R.string.input_password_required_lowercase), errorFor("ABCDEFG1"))
        assertEquals(context.getString(R.string.input_password_required_uppercase), errorFor("abcdefg1"))
        assertEquals(context.getString(R.string.input_password_required_number), errorFor("abcdefgH"))
    }
}
