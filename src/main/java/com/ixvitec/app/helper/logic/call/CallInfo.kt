package com.ixvitec.app.helper.logic.call

import org.openapitools.client.model.SessionViewModel

/**
 *   Session of a call and the number of users currently in it
 */
class CallInfo(val sessionInfo: SessionViewModel) {

    var usersInCall: Int = 0

}
