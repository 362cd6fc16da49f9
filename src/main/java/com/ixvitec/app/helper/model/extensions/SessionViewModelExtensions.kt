/*
 * Tests a session's sessionType against the screen-share and AR values of SessionType.
 */
package com.ixvitec.app.helper.model.extensions

import org.openapitools.client.model.SessionType
import org.openapitools.client.model.SessionViewModel

fun SessionViewModel.isScreenShare(): Boolean = sessionType == SessionType.SCREENSHARE
fun SessionViewModel.isAR(): Boolean = sessionType == SessionType.AR
