/*
 * Keeps login state for the app through one shared instance. Credentials go to an encrypted
 * preferences file, while flags and the push token go to a private plain preferences file named
 * "userPreferences". Public accessors map to fixed key names in Keys and pass through private
 * typed get/set helpers. Those helpers reopen the plain file on each call and write with apply, so
 * each change is visible in memory at once and saved to disk in the background.
 */
package com.ixvitec.app.helper.model.data

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.securepreferences.SecurePreferences
import com.ixvitec.app.helper.App

class UserData private constructor() {
    companion object {
        /**
         * With the constructor private, this is the only instance; all state lives in preferences,
         * so the object holds nothing but the lazy encrypted handle.
         */
        val singleton = UserData()
        /**
         * Read from system settings on every access, through the application context held by App;
         * nothing is cached here.
         */
        val deviceID: String
            get() {
                return Settings.Secure.getString(App.appContext.contentResolver, Settings.Secure.ANDROID_ID)
            }
    }

    data class Credentials(val username: String, val password: String)

    private class Keys {
        companion object {
            val USERNAME = "username"
            val PASSWORD = "password"
            val WAS_LOGGED_IN = "wasLoggedIn"
            val TOKEN_PUSH_SENT = "tokenPushSent"
            val TOKEN_PUSH = "tokenPush"
            val ASKED_FOR_PERMISSIONS = "askedForPermission"
        }

    }

    // Encrypted preferences holding the stored login credentials
    private val securePrefs: SharedPreferences by lazy {
        SecurePreferences(
                App.appContext,
                "SECURE_PREFS_PASSWORD",
                "credentials.xml"
        )
    }

    /**
     * Clears the credentials and both flags, but keeps the push token and the permissions flag.
     * Afterwards wasLoggedIn() and isPushTokenSent read false, while getPushToken() still returns
     * the earlier value.
     */
    fun deleteActive() {
        deleteCredentials()
        deleteObject(Keys.TOKEN_PUSH_SENT)
        deleteObject(Keys.WAS_LOGGED_IN)
    }

    /**
     * Both values are put in one edit, so they are applied together rather than one at a time.
     */
    fun storeCredentials(username: String, password: String) {
        securePrefs.edit().putString(Keys.USERNAME, username).putString(Keys.PASSWORD, password).apply()
    }

    /**
     * Returns null unless both keys are present; a username stored without a password counts as no
     * credentials.
     */
    fun getCredentials(): Credentials? {
        val username = securePrefs.getString(Keys.USERNAME, null)
        val password = securePrefs.getString(Keys.PASSWORD, null)

        return if (username != null && password != null) Credentials(username, password) else null
    }

    fun hasCredentials(): Boolean {
        return getCredentials() != null
    }

    fun deleteCredentials() {
        securePrefs.edit().remove(Keys.USERNAME).remove(Keys.PASSWORD).apply()
    }

    /**
     * A missing key reads as false, so a fresh install reports not logged in.
     */
    fun wasLoggedIn(): Boolean {
        return this.getBoolean(Keys.WAS_LOGGED_IN)
    }

    /**
     * This only ever writes true; the flag goes back to false only through deleteActive removing
     * the key.
     */
    fun setWasLoggedIn() {
        this.set(true, Keys.WAS_LOGGED_IN)
    }

    fun getPushToken(): String? {
        return this.getString(Keys.TOKEN_PUSH)
    }

    fun setPushToken(value: String) {
        this.set(value, Keys.TOKEN_PUSH)
    }

    /**
     * Reads false until first set, and again after deleteActive removes the key.
     */
    var isPushTokenSent: Boolean
        get() = this.getBoolean(Keys.TOKEN_PUSH_SENT)
        set(value) {
            this.set(value, Keys.TOKEN_PUSH_SENT)
        }

    var isAskedForPermissionsOn: Boolean
        get() = this.getBoolean(Keys.ASKED_FOR_PERMISSIONS)
        set(value) {
            this.set(value, Keys.ASKED_FOR_PERMISSIONS)
        }

    /**
     * Missing keys fall back to -1 for the numeric getters, false for booleans and null for
     * strings. A stored -1 therefore reads the same as no value.
     */
    private fun getInt(key: String): Int {
        return getPrefs().getInt(key, -1)
    }

    private fun getBoolean(key: String): Boolean {
        return getPrefs().getBoolean(key, false)
    }

    private fun getFloat(key: String): Float {
        return getPrefs().getFloat(key, -1f)
    }

    private fun getLong(key: String): Long {
        return getPrefs().getLong(key, -1)
    }

    private fun getString(key: String): String? {
        return getPrefs().getString(key, null)
    }

    private fun set(value: Int, key: String) {
        val prefs = getPrefs()
        val editor = prefs.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    private fun set(value: Boolean, key: String) {
        val prefs = getPrefs()
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    private fun set(value: Float, key: String) {
        val prefs = getPrefs()
        val editor = prefs.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    private fun set(value: Long, key: String) {
        val prefs = getPrefs()
        val editor = prefs.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    private fun set(value: String, key: String) {
        val prefs = getPrefs()
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Removes the key from the plain file only; the credential keys in the encrypted file are
     * cleared by deleteCredentials instead.
     */
    private fun deleteObject(key: String) {
        val prefs = getPrefs()
        val editor = prefs.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Looked up on each call rather than kept in a field; Context.MODE_PRIVATE limits the file to
     * this app.
     */
    private fun getPrefs(): SharedPreferences {
        return App.appContext.getSharedPreferences("userPreferences", Context.MODE_PRIVATE)
    }
}
