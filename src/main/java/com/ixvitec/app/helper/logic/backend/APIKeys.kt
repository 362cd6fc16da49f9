/*
 * Holds the app's fixed settings: the backend base address (overridable through the system
 * property helper.baseUrl), HTTP header names and values, web and store links, special HTTP status
 * codes and the app's build identifiers.
 */
package com.ixvitec.app.helper.logic.backend

/**
 *   Constant keys and values used in the app
 */
class APIKeys {

    /**
     * The values sit in the companion object, so callers read them as APIKeys.NAME without an
     * instance; none is const, so each is a read-only property.
     */
    companion object {

        /*----*/
        // SERVER
        /*----*/

        val BASE_URL = System.getProperty("helper.baseUrl", "https://api.service.example")


        /*-----*/
        // HTTP
        /*-----*/

        val HTTP_AUTHORIZATION_PREFIX = "Bearer"
        val HTTP_CLIENT_NAME_HEADER = "client-name"
        val HTTP_CLIENT_NAME = "android-summon"
        val HTTP_CLIENT_VERSION_HEADER = "client-version"
        val HTTP_API_VERSION_HEADER = "api-version"
        /**
         * Passed as the api-version argument to every SessionApi call in CallService.
         */
        val HTTP_API_VERSION = "1"

        /*----*/
        // URLs
        /*----*/
        val URL_TERMS = "https://www.company.example/app-terms"
        val URL_POLICY = "https://www.company.example/app-privacy"
        val URL_LEGAL = "https://www.company.example/app-imprint"
        val URL_WEBAPP = "https://go.service.example"
        val URL_SHARE = "https://go.service.example/seeker/"
        val URL_STORE = "https://play.google.com/store/apps/details?id=com.ixvitec.app.helper"

        /*-----*/
        // HTTP Codes
        /*-----*/
        val HTTP_CODE_AUTHORIZATION_EXPIRED = 401
        val HTTP_CODE_UNAUTHORIZED = 403
        val HTTP_CODE_FORCE_UPDATE = 418



        /*-----*/
        // App
        /*-----*/

        val APP_BUILD_NUMBER = "1.2.4"
        val APP_VERSION_CODE = 137

    }

}
