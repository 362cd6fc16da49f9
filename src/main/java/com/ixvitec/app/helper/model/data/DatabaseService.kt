/*
 * Holds the in-memory client state for the logged-in user: the active profile, the online status,
 * and two keyed caches of pending image and document loads. ActiveUser sets the profile during
 * login and calls clean on logout, which drops the profile and empties both caches.
 */
package com.ixvitec.app.helper.model.data

import android.graphics.drawable.Drawable

import com.ixvitec.app.helper.model.data.stores.DataCache

import java.util.concurrent.CompletableFuture

import org.openapitools.client.model.UserOnlineStatus
import org.openapitools.client.model.UserViewModel

/// <summary>
/// Maintains client side data storage.
/// </summary>
class DatabaseService private constructor() {
    companion object {
        @JvmField
        val singleton: DatabaseService = DatabaseService()
    }

    /// <summary>
    /// The profile of the logged in user.
    /// </summary>
    var activeProfile: ProfileData? = null
        private set

    /**
     * Neither clean nor cleanProfile resets this value; only setupActiveProfile replaces it.
     */
    var userStatus: UserOnlineStatus? = null

    /// <summary>
    /// Profile image data cache.
    /// </summary>
    val imageCache = DataCache<CompletableFuture<Drawable>>()

    val documentCache = DataCache<CompletableFuture<ByteArray>>()

    fun setupActiveProfile(user: UserViewModel, status: UserOnlineStatus?) {
        activeProfile = ProfileData(user)
        userStatus = status
    }

    fun cleanProfile() {
        activeProfile = null
    }

    fun clean() {
        cleanProfile()
        imageCache.deleteAll()
        documentCache.deleteAll()
    }

    fun getProfileImage(id: Long): CompletableFuture<Drawable>? {
        // The key format matches storeProfileImage, so id 42 gives "profile_42".
        return imageCache.get("profile_${id}")
    }

    fun storeProfileImage(id: Long, imagePromise: CompletableFuture<Drawable>) {
        imageCache.store(imagePromise, "profile_${id}")
    }
}
