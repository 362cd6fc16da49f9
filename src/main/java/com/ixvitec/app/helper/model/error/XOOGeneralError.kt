package com.ixvitec.app.helper.model.error

/**
 * App error for failures that are neither network nor API errors. Throwable.toString() shows the
 * class name followed by the message.
 */
class XOOGeneralError(override val message: String) : XOOError()
