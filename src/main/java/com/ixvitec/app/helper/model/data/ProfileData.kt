/*
 * Mutable holder for the current user's model, so a refresh can replace it in place.
 */
package com.ixvitec.app.helper.model.data

import org.openapitools.client.model.UserViewModel

class ProfileData(
    var user: UserViewModel
)
