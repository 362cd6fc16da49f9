/*
 * Builds random passwords from four character sets. Each set gets a share of the length, and every
 * picked character is inserted at a random spot in the growing builder, so the sets end up mixed
 * instead of grouped.
 */
package com.ixvitec.app.helper.utility

import java.security.SecureRandom
import kotlin.random.Random
import kotlin.random.asKotlinRandom

class PasswordUtils {
    companion object {
        /**
         * This method can be used generate a string representing an account password
         * made of lowercase, uppercase, digit and special characters.
         */
        @Suppress("WeakerAccess")
        fun GeneratePassword(passwordLength: Int = PASSWORD_LENGTH) : String {
            // Lowercase takes the remainder. Length 10 gives 4 lowercase and 2 each of the others.
            // Length 3 gives only lowercase, and length 0 gives an empty string.
            val lowCharSetCharacterCount = passwordLength / 4 + passwordLength % 4
            val upCharSetCharacterCount = passwordLength / 4
            val numberCharSetCharacterCount = passwordLength / 4
            val specCharSetCharacterCount = passwordLength / 4
            val sb = StringBuilder(passwordLength)
            appendCharacters(sb, CHAR_SET_LOWER, lowCharSetCharacterCount)
            appendCharacters(sb, CHAR_SET_UPPER, upCharSetCharacterCount)
            appendCharacters(sb, NUMBER_SET, numberCharSetCharacterCount)
            appendCharacters(sb, SPECIAL_SET, specCharSetCharacterCount)
            return sb.toString()
        }

        private fun appendCharacters(stringBuilder: StringBuilder, characters: String, count: Int) {
            val charSetLen = characters.length
            for (i in 0 until count) {
                val randomChar = getRandomChar(characters, charSetLen)
                // The position is drawn from 0 until the current length, so the first character
                // goes at index 0.
                stringBuilder.insert(getRandomNumber(stringBuilder.length), randomChar)
            }
        }

        private fun getRandomChar(chars: String, charSetLen: Int) = chars[getRandomNumber(charSetLen)]

        /**
         * Guarding zero is needed because nextInt requires a positive bound. This covers the first
         * insert into an empty builder.
         */
        private fun getRandomNumber(upperBound: Int) = if (upperBound == 0) 0 else RANDOM.nextInt(upperBound)

        val PASSWORD_LENGTH = 16
        val RANDOM: Random = SecureRandom().asKotlinRandom()
        val CHAR_SET_LOWER = "abcdefghijklmnopqrstuvwxyz"
        val CHAR_SET_UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val NUMBER_SET = "0123456789"
        /**
         * The backslash stops $ from starting a string template.
         */
        val SPECIAL_SET = "!@#\$%^&*()_-=+[]{}"
    }
}
