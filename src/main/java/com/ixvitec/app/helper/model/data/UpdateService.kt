package com.ixvitec.app.helper.model.data

import com.ixvitec.app.helper.utility.PromiseUtils
import com.ixvitec.app.helper.utility.promise
import com.ixvitec.app.helper.utility.promiseAllVoid
import com.ixvitec.app.helper.utility.thenVoid

import java.util.concurrent.CompletableFuture

import org.openapitools.client.api.UsersApi
import org.openapitools.client.model.UserViewModel
import com.ixvitec.app.helper.logic.backend.APIKeys

/// <summary>
/// User data maintaining service.
/// </summary>
class UpdateService private constructor() {
    companion object {
        val singleton: UpdateService = UpdateService()
    }

    val databaseService: DatabaseService by lazy { DatabaseService.singleton }

    /**
     * One shared failed future is returned by every refreshUser call made without an active
     * profile.
     */
    private val failActiveUserPromise = PromiseUtils.CreateFail<Void?>("No such active user")

    /// <summary>
    /// Refreshes the profile and settings for a logged in user.
    /// </summary>
    fun refreshAll(): CompletableFuture<Void?> {
        // Combines the user and settings refreshes into one future.
        return promiseAllVoid(
            refreshUser(),
            refreshSettings()
        )
    }
    /// <summary>
    /// Refreshes settings before any user logs in.
    /// </summary>
    fun refreshNonLoggedIn(): CompletableFuture<Void?> {
        return promiseAllVoid(
            refreshSettings()
        )
    }

    /// <summary>
    /// Refresh the current profile.
    /// </summary>
    fun refreshUser(): CompletableFuture<Void?> {
        val activeProfile = databaseService.activeProfile
        // The profile is captured here, so the response updates the profile it was requested for,
        // even if the active profile changes meanwhile.
        if (activeProfile != null) {
            return promise { UsersApi().userGetById(activeProfile.user.id, APIKeys.HTTP_API_VERSION) }
                .thenVoid { model -> activeProfile.user = model }
        }
        // Without a logged-in profile, refreshAll receives this failed future for its user part.
        return failActiveUserPromise
    }

    /// <summary>
    /// Refreshes the settings; there is nothing to fetch yet.
    /// </summary>
    fun refreshSettings(): CompletableFuture<Void?> {
        // Returns a shared future with nothing fetched.
        return PromiseUtils.VOID_PROMISE
    }
}
