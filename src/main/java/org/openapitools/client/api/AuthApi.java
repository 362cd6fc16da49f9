/*
 * Turns the auth operations into OkHttp calls on an ApiClient. Each blocking method goes through
 * its WithHttpInfo variant, then the ValidateBeforeCall check, then the xxxCall builder, which
 * fills the path, query parameters and headers and hands them to ApiClient.buildCall; the
 * resulting Call goes to ApiClient.execute. For login and register, execute is given LoginReturn
 * as the type to decode the answer into. The only state is the client reference, which each method
 * reads when it runs.
 */
package org.openapitools.client.api;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.openapitools.client.ApiCallback;
import org.openapitools.client.ApiClient;
import org.openapitools.client.ApiException;
import org.openapitools.client.ApiResponse;
import org.openapitools.client.Configuration;
import org.openapitools.client.Pair;
import org.openapitools.client.model.LoginData;
import org.openapitools.client.model.LoginReturn;
import org.openapitools.client.model.RegistrationData;
import org.openapitools.client.model.UserAppType;

/**
 * Client for the /api/v{version}/Auth endpoints: login, registration, password reset and logout.
 * Every operation comes in three forms like in SessionApi: a public xxxCall builder, a private
 * xxxValidateBeforeCall null check and a blocking method with its WithHttpInfo variant.
 */
public class AuthApi {
    /**
     * The client that builds and runs every request of this class; it is read on each call, so a
     * swap through setApiClient affects only requests built afterwards.
     */
    private ApiClient localVarApiClient;

    /**
     * Uses the single static client held by Configuration, so changes made to that client reach
     * every API object built with this constructor.
     */
    public AuthApi() {
        this(Configuration.getDefaultApiClient());
    }

    public AuthApi(ApiClient apiClient) {
        this.localVarApiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return this.localVarApiClient;
    }

    /**
     * Replaces the client for all later requests; nothing here checks the argument, so passing
     * null makes the next call fail with a NullPointerException.
     */
    public void setApiClient(ApiClient apiClient) {
        this.localVarApiClient = apiClient;
    }

    /**
     * Builds, but does not send, the POST to the login path with body as the request payload; v
     * must be non-null here, since v.toString() runs before any check and would throw
     * NullPointerException rather than the ApiException of the validating path. The blocking
     * methods below pass a null callback.
     */
    public Call loginCall(String v, LoginData body, ApiCallback _callback) throws ApiException {
        // The braces are escaped because { starts a quantifier in a regex; for v "1", if escaping
        // leaves it unchanged, the path becomes /api/v1/Auth/login.
        String localVarPath = "/api/v{version}/Auth/login".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // Response types the endpoint may send, handed to the client so it can choose one Accept
        // value.
        String[] localVarAccepts = new String[]{"text/plain", "application/json", "text/json"};
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        // A null choice leaves the Accept header out entirely rather than sending an empty one.
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        // Body formats the endpoint takes; the client picks the one that goes into Content-Type.
        String[] localVarContentTypes = new String[]{"application/json", "text/json", "application/_*+json"};
        // Put unconditionally, unlike Accept, so the map always holds a Content-Type entry,
        // whatever value the client returns.
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        // Names the authentication scheme the client should apply; every operation in this class
        // passes this same single name.
        String[] localVarAuthNames = new String[]{"Bearer"};
        // Query, cookie and form collections stay empty for login, so all request data travels in
        // the path and the body.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, body, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    /**
     * Only v is checked; a null body is passed on unchanged. Raising ApiException here gives
     * callers a checked error instead of the NullPointerException loginCall would hit.
     */
    private Call loginValidateBeforeCall(String v, LoginData body, ApiCallback _callback) throws ApiException {
        if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling login(Async)");
        } else {
            return this.loginCall(v, body, _callback);
        }
    }

    /**
     * Returns only the decoded body and drops status and headers; use loginWithHttpInfo when those
     * are needed.
     */
    public LoginReturn login(String v, LoginData body) throws ApiException {
        ApiResponse<LoginReturn> localVarResp = this.loginWithHttpInfo(v, body);
        return localVarResp.getData();
    }

    /**
     * Builds the call with no callback and hands it to the client's execute together with the type
     * to decode the answer into.
     */
    public ApiResponse<LoginReturn> loginWithHttpInfo(String v, LoginData body) throws ApiException {
        Call localVarCall = this.loginValidateBeforeCall(v, body, null);
        // An anonymous TypeToken subclass records the target type for Gson; for a plain class a
        // class literal would do, but the same form also serves generic types such as
        // List<Manufacturer>.
        Type localVarReturnType = (new TypeToken<LoginReturn>() {
        }).getType();
        return this.localVarApiClient.execute(localVarCall, localVarReturnType);
    }

    /**
     * Same request shape as loginCall but on the register path with a RegistrationData body; a
     * null v throws NullPointerException here as well.
     */
    public Call registerCall(String v, RegistrationData body, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Auth/register".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        String[] localVarAccepts = new String[]{"text/plain", "application/json", "text/json"};
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[]{"application/json", "text/json", "application/_*+json"};
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, body, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call registerValidateBeforeCall(String v, RegistrationData body, ApiCallback _callback) throws ApiException {
        if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling register(Async)");
        } else {
            return this.registerCall(v, body, _callback);
        }
    }

    /**
     * Registration answers with the same LoginReturn type as login, so callers handle both results
     * the same way.
     */
    public LoginReturn register(String v, RegistrationData body) throws ApiException {
        ApiResponse<LoginReturn> localVarResp = this.registerWithHttpInfo(v, body);
        return localVarResp.getData();
    }

    public ApiResponse<LoginReturn> registerWithHttpInfo(String v, RegistrationData body) throws ApiException {
        Call localVarCall = this.registerValidateBeforeCall(v, body, null);
        Type localVarReturnType = (new TypeToken<LoginReturn>() {
        }).getType();
        return this.localVarApiClient.execute(localVarCall, localVarReturnType);
    }

    /**
     * A POST with no body; email and apptype travel in the query string instead.
     */
    public Call sendPasswordResetCall(String v, String email, UserAppType apptype, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Auth/passwordreset".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        // Each optional parameter is added only when non-null, so leaving one out omits it from
        // the URL rather than sending an empty value.
        if (email != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("email", email));
        }
        if (apptype != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("apptype", apptype));
        }
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // No response type is declared, so the client gets an empty list to choose from; a null
        // result skips Accept below.
        String[] localVarAccepts = new String[0];
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        // Also empty, since there is no body, yet a Content-Type entry is still put with whatever
        // the client returns.
        String[] localVarContentTypes = new String[0];
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // The null argument is the body; all data for this request is in the query string.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call sendPasswordResetValidateBeforeCall(String v, String email, UserAppType apptype, ApiCallback _callback) throws ApiException {
        if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling sendPasswordReset(Async)");
        } else {
            return this.sendPasswordResetCall(v, email, apptype, _callback);
        }
    }

    /**
     * Discards the response; success is signalled only by returning without ApiException.
     */
    public void sendPasswordReset(String v, String email, UserAppType apptype) throws ApiException {
        this.sendPasswordResetWithHttpInfo(v, email, apptype);
    }

    /**
     * Without a return type execute yields ApiResponse<Void>; Void has no instances, so its data
     * can only be null and only the status code and headers carry information.
     */
    public ApiResponse<Void> sendPasswordResetWithHttpInfo(String v, String email, UserAppType apptype) throws ApiException {
        Call localVarCall = this.sendPasswordResetValidateBeforeCall(v, email, apptype, null);
        return this.localVarApiClient.execute(localVarCall);
    }

    /**
     * Sends the device identifier as a query parameter named DeviceID, with that exact
     * capitalisation, and no body.
     */
    public Call logoutCall(String v, String deviceID, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Auth/logout".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        if (deviceID != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("DeviceID", deviceID));
        }
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        String[] localVarAccepts = new String[0];
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[0];
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    /**
     * As in the other validators, the message names the path parameter 'version' although the Java
     * argument is v.
     */
    private Call logoutValidateBeforeCall(String v, String deviceID, ApiCallback _callback) throws ApiException {
        if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling logout(Async)");
        } else {
            return this.logoutCall(v, deviceID, _callback);
        }
    }

    /**
     * Returns nothing; a null deviceID sends a logout without a DeviceID parameter.
     */
    public void logout(String v, String deviceID) throws ApiException {
        this.logoutWithHttpInfo(v, deviceID);
    }

    public ApiResponse<Void> logoutWithHttpInfo(String v, String deviceID) throws ApiException {
        Call localVarCall = this.logoutValidateBeforeCall(v, deviceID, null);
        return this.localVarApiClient.execute(localVarCall);
    }
}
