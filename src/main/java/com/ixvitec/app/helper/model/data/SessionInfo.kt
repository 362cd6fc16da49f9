package com.ixvitec.app.helper.model.data

/// <summary>
/// Stores all additional details about a session, such as its type and description.
/// </summary>
class SessionInfo {
    /// <summary>
    /// The kind of session
    /// </summary>
    var sessionType: SessionType = SessionType.Camera

    /// <summary>
    /// Details of the product help is needed with.
    /// </summary>
    var productDescription: String = ""

    /// <summary>
    /// Description of the type of help required for the product.
    /// </summary>
    var issueDescription: String = ""

    /**
     * Each value repeats its constant name, e.g. AR gives "AR".
     */
    enum class SessionType(val value: String) {
        Camera("Camera"),
        AR("AR"),
        ScreenShare("ScreenShare")
    }
}
