/*
 * Turns the server's session endpoints into Java methods that build, check and run HTTP calls
 * through one shared ApiClient. Each of the thirteen endpoints uses the same chain of methods. A
 * public builder fills the path, query, headers and body or form fields and passes them to
 * ApiClient.buildCall. A private ValidateBeforeCall method first throws ApiException for any
 * missing required argument. The WithHttpInfo method runs the call synchronously and returns the
 * full ApiResponse, the plain method returns only its data or nothing, and the Async method queues
 * the call with a callback and returns it.
 */
package org.openapitools.client.api;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

import org.openapitools.client.ApiCallback;
import org.openapitools.client.ApiClient;
import org.openapitools.client.ApiException;
import org.openapitools.client.ApiResponse;
import org.openapitools.client.Configuration;
import org.openapitools.client.Pair;
import org.openapitools.client.model.DebugRegisterBody;
import org.openapitools.client.model.SessionMessage;
import org.openapitools.client.model.SessionViewModel;
import org.openapitools.client.model.UserAppType;

/**
 * The only state is the client reference, so one instance can serve every endpoint; the methods
 * keep no data between requests.
 */
public class SessionApi {
    /**
     * Every builder and executor reads this field when it runs, so replacing it through
     * setApiClient changes where later requests are built and sent. The constructors and setter
     * store whatever they are given, and a null client surfaces as NullPointerException at the
     * first endpoint call.
     */
    private ApiClient localVarApiClient;

    public SessionApi() {
        // The default client is read once, when the constructor runs, and its reference is copied
        // into the field; replacing the default afterwards does not reach an instance that already
        // exists.
        this(Configuration.getDefaultApiClient());
    }

    public SessionApi(ApiClient apiClient) {
        this.localVarApiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return this.localVarApiClient;
    }

    /**
     * Builders and executors called after this returns use the new client, because each method
     * reads the field again instead of caching it.
     */
    public void setApiClient(ApiClient apiClient) {
        this.localVarApiClient = apiClient;
    }

    /**
     * The public builder does not check its arguments. A null v throws NullPointerException from
     * v.toString() instead of an ApiException. A null sessionID leaves out the SessionID query parameter
     * and sends the request anyway. Callers who want the required-parameter checks should go
     * through acceptRequest or acceptRequestAsync.
     */
    public Call acceptRequestCall(Long sessionID, String v, String deviceID, ApiCallback _callback) throws ApiException {
        // With v = "1" the path becomes "/api/v1/Session/accept". The backslashes in the pattern
        // make the braces literal, since replaceAll reads its first argument as a regular
        // expression. v is passed through escapeString before it is substituted.
        String localVarPath = "/api/v{version}/Session/accept".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        // These lists are filled by parameterToPair below; the collection list stays empty for
        // this endpoint but buildCall still needs it as an argument.
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        // sessionID is required by the validate step, so this branch only matters when the builder is
        // called directly.
        if (sessionID != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("SessionID", sessionID));
        }
        // DeviceID is optional and is left out of the query string when deviceID is null.
        if (deviceID != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("DeviceID", deviceID));
        }
        // Cookie and form maps stay empty here because all inputs travel in the query string; they
        // are created only because buildCall takes them as arguments.
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // The response may come back as plain text or as JSON; selectHeaderAccept chooses the
        // Accept value from this list.
        String[] localVarAccepts = new String[]{"text/plain", "application/json", "text/json"};
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        // If selectHeaderAccept returns null, no Accept header is added to the request.
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        // No request body is sent, so the content-type list is empty. Whatever
        // selectHeaderContentType returns for an empty list is still stored under Content-Type.
        String[] localVarContentTypes = new String[0];
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        // Names the auth entry that buildCall applies to the request; every endpoint in this class
        // names only Bearer.
        String[] localVarAuthNames = new String[]{"Bearer"};
        // A POST whose body argument is null, so SessionID and DeviceID in the query are the only
        // inputs. The callback is passed through to buildCall; the synchronous path passes null.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    /**
     * The checks run in a fixed order, sessionID first and then v, so only the first missing value is
     * reported. Nothing is sent when this throws.
     */
    private Call acceptRequestValidateBeforeCall(Long sessionID, String v, String deviceID, ApiCallback _callback) throws ApiException {
        if (sessionID == null) {
            throw new ApiException("Missing the required parameter 'sessionID' when calling acceptRequest(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling acceptRequest(Async)");
        } else {
            // Reached only when sessionID and v are both non-null; deviceID is not checked and may
            // be null.
            return this.acceptRequestCall(sessionID, v, deviceID, _callback);
        }
    }

    /**
     * Returns only the decoded SessionViewModel and drops the status and headers; call
     * acceptRequestWithHttpInfo to see them.
     */
    public SessionViewModel acceptRequest(Long sessionID, String v, String deviceID) throws ApiException {
        ApiResponse<SessionViewModel> localVarResp = this.acceptRequestWithHttpInfo(sessionID, v, deviceID);
        return localVarResp.getData();
    }

    public ApiResponse<SessionViewModel> acceptRequestWithHttpInfo(Long sessionID, String v, String deviceID) throws ApiException {
        // The callback is null because this path blocks and gets its result from execute rather
        // than from a callback.
        Call localVarCall = this.acceptRequestValidateBeforeCall(sessionID, v, deviceID, null);
        // The anonymous TypeToken subclass captures SessionViewModel as a runtime Type, which
        // execute uses to decode the response body.
        Type localVarReturnType = (new TypeToken<SessionViewModel>() {
        }).getType();
        // Blocks until the response arrives. A missing argument has already caused ApiException in
        // the validator, before any request was built.
        return this.localVarApiClient.execute(localVarCall, localVarReturnType);
    }

    /**
     * Validation runs on the caller's thread, so a missing argument is thrown from this method and
     * never reaches _callback. Otherwise the request is queued and the same Call is returned, so
     * the caller can cancel it.
     */
    public Call acceptRequestAsync(Long sessionID, String v, String deviceID, final ApiCallback<SessionViewModel> _callback) throws ApiException {
        Call localVarCall = this.acceptRequestValidateBeforeCall(sessionID, v, deviceID, _callback);
        Type localVarReturnType = (new TypeToken<SessionViewModel>() {
        }).getType();
        // The result is decoded as SessionViewModel and delivered through _callback instead of
        // being returned.
        this.localVarApiClient.executeAsync(localVarCall, localVarReturnType, _callback);
        return localVarCall;
    }

    /**
     * This builder has no null checks of its own: a null token or v throws NullPointerException
     * from toString(). Only apptype is optional here.
     */
    public Call apiVversionSessionDebugApnsTokenGetCall(String token, String v, UserAppType apptype, ApiCallback _callback) throws ApiException {
        // The two placeholders are filled in turn. With token "abc" and v "2" the path becomes
        // "/api/v2/Session/debug/apns/abc". Each value is passed through escapeString before it is
        // substituted.
        String localVarPath = "/api/v{version}/Session/debug/apns/{token}".replaceAll("\\{token\\}", this.localVarApiClient.escapeString(token.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        // apptype is optional. When it is null no apptype pair is added; otherwise parameterToPair
        // turns the UserAppType value into the pairs added to the query.
        if (apptype != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("apptype", apptype));
        }
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // No response media types are listed, so this endpoint expects no decoded body. What
        // selectHeaderAccept returns for an empty list decides whether an Accept header is set.
        String[] localVarAccepts = new String[0];
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[0];
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // A GET with a null body; the token in the path and the optional apptype are its only
        // inputs.
        return this.localVarApiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call apiVversionSessionDebugApnsTokenGetValidateBeforeCall(String token, String v, UserAppType apptype, ApiCallback _callback) throws ApiException {
        // token is checked before v, so a call missing both reports only token.
        if (token == null) {
            throw new ApiException("Missing the required parameter 'token' when calling apiVversionSessionDebugApnsTokenGet(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling apiVversionSessionDebugApnsTokenGet(Async)");
        } else {
            return this.apiVversionSessionDebugApnsTokenGetCall(token, v, apptype, _callback);
        }
    }

    /**
     * Returns nothing: the ApiResponse from the WithHttpInfo call is discarded once execute
     * returns.
     */
    public void apiVversionSessionDebugApnsTokenGet(String token, String v, UserAppType apptype) throws ApiException {
        this.apiVversionSessionDebugApnsTokenGetWithHttpInfo(token, v, apptype);
    }

    public ApiResponse<Void> apiVversionSessionDebugApnsTokenGetWithHttpInfo(String token, String v, UserAppType apptype) throws ApiException {
        Call localVarCall = this.apiVversionSessionDebugApnsTokenGetValidateBeforeCall(token, v, apptype, null);
        // This execute overload takes no return type, so the response body is not decoded and the
        // ApiResponse carries Void data.
        return this.localVarApiClient.execute(localVarCall);
    }

    public Call apiVversionSessionDebugApnsTokenGetAsync(String token, String v, UserAppType apptype, final ApiCallback<Void> _callback) throws ApiException {
        Call localVarCall = this.apiVversionSessionDebugApnsTokenGetValidateBeforeCall(token, v, apptype, _callback);
        // The overload without a Type matches the Void callback; completion is reported only
        // through _callback.
        this.localVarApiClient.executeAsync(localVarCall, _callback);
        return localVarCall;
    }

    /**
     * Has the same shape as the APNs builder; only the fcm path segment differs. With token "abc"
     * and v "2" it targets "/api/v2/Session/debug/fcm/abc".
     */
    public Call apiVversionSessionDebugFcmTokenGetCall(String token, String v, UserAppType apptype, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Session/debug/fcm/{token}".replaceAll("\\{token\\}", this.localVarApiClient.escapeString(token.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        // As in the APNs variant, apptype is added to the query only when non-null.
        if (apptype != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("apptype", apptype));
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
        // A GET with no body, and with Bearer as its only auth entry.
        return this.localVarApiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call apiVversionSessionDebugFcmTokenGetValidateBeforeCall(String token, String v, UserAppType apptype, ApiCallback _callback) throws ApiException {
        // token is checked first, then v; apptype stays optional.
        if (token == null) {
            throw new ApiException("Missing the required parameter 'token' when calling apiVversionSessionDebugFcmTokenGet(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling apiVversionSessionDebugFcmTokenGet(Async)");
        } else {
            return this.apiVversionSessionDebugFcmTokenGetCall(token, v, apptype, _callback);
        }
    }

    /**
     * Discards the ApiResponse, so callers learn only whether execute threw.
     */
    public void apiVversionSessionDebugFcmTokenGet(String token, String v, UserAppType apptype) throws ApiException {
        this.apiVversionSessionDebugFcmTokenGetWithHttpInfo(token, v, apptype);
    }

    public ApiResponse<Void> apiVversionSessionDebugFcmTokenGetWithHttpInfo(String token, String v, UserAppType apptype) throws ApiException {
        Call localVarCall = this.apiVversionSessionDebugFcmTokenGetValidateBeforeCall(token, v, apptype, null);
        // The ApiResponse carries Void data because no return type is passed to execute.
        return this.localVarApiClient.execute(localVarCall);
    }

    public Call apiVversionSessionDebugFcmTokenGetAsync(String token, String v, UserAppType apptype, final ApiCallback<Void> _callback) throws ApiException {
        Call localVarCall = this.apiVversionSessionDebugFcmTokenGetValidateBeforeCall(token, v, apptype, _callback);
        // Validation failures are thrown here, on the caller's thread, before anything is queued.
        this.localVarApiClient.executeAsync(localVarCall, _callback);
        return localVarCall;
    }

    /**
     * The builder does not check instanceId or v for null; only the validator turns them into
     * ApiException.
     */
    public Call apiVversionSessionInstanceIdRegisterPostCall(UUID instanceId, String v, DebugRegisterBody body, ApiCallback _callback) throws ApiException {
        // instanceId is inserted in UUID.toString() form, for example
        // "123e4567-e89b-12d3-a456-426614174000", so the path becomes
        // "/api/v{version}/Session/123e4567-e89b-12d3-a456-426614174000/register".
        String localVarPath = "/api/v{version}/Session/{instanceId}/register".replaceAll("\\{instanceId\\}", this.localVarApiClient.escapeString(instanceId.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        // No query parameters exist for this endpoint; the lists stay empty and are passed through
        // to buildCall.
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // No response types are listed, which matches the Void result of the public methods.
        String[] localVarAccepts = new String[0];
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        // The JSON body may be declared as any of these types; selectHeaderContentType chooses the
        // value written to Content-Type.
        String[] localVarContentTypes = new String[]{"application/json", "text/json", "application/_*+json"};
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // body is the request payload. The validator does not check it, so a null body reaches
        // buildCall as it is.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, body, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call apiVversionSessionInstanceIdRegisterPostValidateBeforeCall(UUID instanceId, String v, DebugRegisterBody body, ApiCallback _callback) throws ApiException {
        // instanceId is checked before v, matching the order the path placeholders are filled in.
        if (instanceId == null) {
            throw new ApiException("Missing the required parameter 'instanceId' when calling apiVversionSessionInstanceIdRegisterPost(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling apiVversionSessionInstanceIdRegisterPost(Async)");
        } else {
            return this.apiVversionSessionInstanceIdRegisterPostCall(instanceId, v, body, _callback);
        }
    }

    /**
     * Executes the POST and discards the response; an ApiException from validation or execute is
     * the only outcome the caller sees.
     */
    public void apiVversionSessionInstanceIdRegisterPost(UUID instanceId, String v, DebugRegisterBody body) throws ApiException {
        this.apiVversionSessionInstanceIdRegisterPostWithHttpInfo(instanceId, v, body);
    }

    public ApiResponse<Void> apiVversionSessionInstanceIdRegisterPostWithHttpInfo(UUID instanceId, String v, DebugRegisterBody body) throws ApiException {
        // A null callback selects the blocking path; the call is built only after instanceId and v
        // pass validation.
        Call localVarCall = this.apiVversionSessionInstanceIdRegisterPostValidateBeforeCall(instanceId, v, body, null);
        return this.localVarApiClient.execute(localVarCall);
    }

    public Call apiVversionSessionInstanceIdRegisterPostAsync(UUID instanceId, String v, DebugRegisterBody body, final ApiCallback<Void> _callback) throws ApiException {
        Call localVarCall = this.apiVversionSessionInstanceIdRegisterPostValidateBeforeCall(instanceId, v, body, _callback);
        // The returned Call is the one already queued, so cancelling it affects the request in
        // flight.
        this.localVarApiClient.executeAsync(localVarCall, _callback);
        return localVarCall;
    }

    /**
     * Only v goes into the path. The SessionViewModel body is the only other input, and it is sent
     * as the JSON payload.
     */
    public Call cancelRequestCall(String v, SessionViewModel body, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Session/cancel".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // No response media types are listed, matching the Void result.
        String[] localVarAccepts = new String[0];
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[]{"application/json", "text/json", "application/_*+json"};
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // A POST with body as the payload and no query parameters.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, body, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call cancelRequestValidateBeforeCall(String v, SessionViewModel body, ApiCallback _callback) throws ApiException {
        // v is the one required argument; a null body passes through unchecked.
        if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling cancelRequest(Async)");
        } else {
            return this.cancelRequestCall(v, body, _callback);
        }
    }

    /**
     * Discards the response; use cancelRequestWithHttpInfo for the status and headers.
     */
    public void cancelRequest(String v, SessionViewModel body) throws ApiException {
        this.cancelRequestWithHttpInfo(v, body);
    }

    public ApiResponse<Void> cancelRequestWithHttpInfo(String v, SessionViewModel body) throws ApiException {
        Call localVarCall = this.cancelRequestValidateBeforeCall(v, body, null);
        return this.localVarApiClient.execute(localVarCall);
    }

    public Call cancelRequestAsync(String v, SessionViewModel body, final ApiCallback<Void> _callback) throws ApiException {
        // A missing v is thrown from here and never delivered to _callback.
        Call localVarCall = this.cancelRequestValidateBeforeCall(v, body, _callback);
        this.localVarApiClient.executeAsync(localVarCall, _callback);
        return localVarCall;
    }

    /**
     * With sessionid 42 and v "1" the path becomes "/api/v1/Session/42/Image", the same path that
     * sessionImageUploadCall POSTs to; here the method is GET.
     */
    public Call getImageCall(Long sessionid, String v, String filename, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Session/{sessionid}/Image".replaceAll("\\{sessionid\\}", this.localVarApiClient.escapeString(sessionid.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        // filename is optional and is added to the query only when non-null.
        if (filename != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("filename", filename));
        }
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // Text and JSON are offered as response types, but the public methods ask ApiClient to
        // turn the response into a File.
        String[] localVarAccepts = new String[]{"text/plain", "application/json", "text/json"};
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[0];
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // A GET with no body; sessionid in the path and the optional filename in the query are the
        // only inputs.
        return this.localVarApiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call getImageValidateBeforeCall(Long sessionid, String v, String filename, ApiCallback _callback) throws ApiException {
        // sessionid is checked before v; filename is never required.
        if (sessionid == null) {
            throw new ApiException("Missing the required parameter 'sessionid' when calling getImage(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling getImage(Async)");
        } else {
            return this.getImageCall(sessionid, v, filename, _callback);
        }
    }

    /**
     * Returns the File that ApiClient produces from the response; how and where that file is
     * created is decided inside ApiClient.
     */
    public File getImage(Long sessionid, String v, String filename) throws ApiException {
        ApiResponse<File> localVarResp = this.getImageWithHttpInfo(sessionid, v, filename);
        return localVarResp.getData();
    }

    public ApiResponse<File> getImageWithHttpInfo(Long sessionid, String v, String filename) throws ApiException {
        Call localVarCall = this.getImageValidateBeforeCall(sessionid, v, filename, null);
        // File as the target type tells execute what to convert the response into, rather than a
        // JSON model.
        Type localVarReturnType = (new TypeToken<File>() {
        }).getType();
        return this.localVarApiClient.execute(localVarCall, localVarReturnType);
    }

    public Call getImageAsync(Long sessionid, String v, String filename, final ApiCallback<File> _callback) throws ApiException {
        Call localVarCall = this.getImageValidateBeforeCall(sessionid, v, filename, _callback);
        Type localVarReturnType = (new TypeToken<File>() {
        }).getType();
        // The File result is delivered through _callback once the response has been handled.
        this.localVarApiClient.executeAsync(localVarCall, localVarReturnType, _callback);
        return localVarCall;
    }

    /**
     * A POST with no body. userId and then DeviceID are appended to the query list, so userId 7
     * and deviceID null give just the single userId pair.
     */
    public Call helperAvailableCall(Long userId, String v, String deviceID, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Session/available".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        // The builder treats userId as optional; the validator is what makes it required.
        if (userId != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("userId", userId));
        }
        if (deviceID != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("DeviceID", deviceID));
        }
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // No response types are listed, which matches the Void result.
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

    private Call helperAvailableValidateBeforeCall(Long userId, String v, String deviceID, ApiCallback _callback) throws ApiException {
        // userId is checked before v; deviceID may be null and is then left out of the query.
        if (userId == null) {
            throw new ApiException("Missing the required parameter 'userId' when calling helperAvailable(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling helperAvailable(Async)");
        } else {
            return this.helperAvailableCall(userId, v, deviceID, _callback);
        }
    }

    /**
     * Discards the response once execute returns.
     */
    public void helperAvailable(Long userId, String v, String deviceID) throws ApiException {
        this.helperAvailableWithHttpInfo(userId, v, deviceID);
    }

    public ApiResponse<Void> helperAvailableWithHttpInfo(Long userId, String v, String deviceID) throws ApiException {
        Call localVarCall = this.helperAvailableValidateBeforeCall(userId, v, deviceID, null);
        return this.localVarApiClient.execute(localVarCall);
    }

    /**
     * Argument errors are thrown synchronously; the request is queued only after both checks pass.
     */
    public Call helperAvailableAsync(Long userId, String v, String deviceID, final ApiCallback<Void> _callback) throws ApiException {
        Call localVarCall = this.helperAvailableValidateBeforeCall(userId, v, deviceID, _callback);
        this.localVarApiClient.executeAsync(localVarCall, _callback);
        return localVarCall;
    }

    /**
     * Mirrors helperAvailableCall: same query parameters, same empty body and auth, with only the
     * unavailable path segment differing.
     */
    public Call helperUnavailableCall(Long userId, String v, String deviceID, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Session/unavailable".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        if (userId != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("userId", userId));
        }
        // DeviceID is added only when non-null, as in the available variant.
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
        // A POST with the null body; all inputs are in the query string.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call helperUnavailableValidateBeforeCall(Long userId, String v, String deviceID, ApiCallback _callback) throws ApiException {
        // Same order as helperAvailable: userId, then v.
        if (userId == null) {
            throw new ApiException("Missing the required parameter 'userId' when calling helperUnavailable(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling helperUnavailable(Async)");
        } else {
            return this.helperUnavailableCall(userId, v, deviceID, _callback);
        }
    }

    public void helperUnavailable(Long userId, String v, String deviceID) throws ApiException {
        this.helperUnavailableWithHttpInfo(userId, v, deviceID);
    }

    /**
     * Returns the ApiResponse with Void data, since execute is given no return type.
     */
    public ApiResponse<Void> helperUnavailableWithHttpInfo(Long userId, String v, String deviceID) throws ApiException {
        Call localVarCall = this.helperUnavailableValidateBeforeCall(userId, v, deviceID, null);
        return this.localVarApiClient.execute(localVarCall);
    }

    public Call helperUnavailableAsync(Long userId, String v, String deviceID, final ApiCallback<Void> _callback) throws ApiException {
        Call localVarCall = this.helperUnavailableValidateBeforeCall(userId, v, deviceID, _callback);
        this.localVarApiClient.executeAsync(localVarCall, _callback);
        return localVarCall;
    }

    /**
     * Same shape as cancelRequestCall: only v in the path and the SessionViewModel as the JSON
     * body, with the leave path segment.
     */
    public Call leaveSessionCall(String v, SessionViewModel body, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Session/leave".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        String[] localVarAccepts = new String[0];
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[]{"application/json", "text/json", "application/_*+json"};
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // A POST carrying body and no query parameters; the response is not decoded.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, body, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call leaveSessionValidateBeforeCall(String v, SessionViewModel body, ApiCallback _callback) throws ApiException {
        // body is not checked, so only a null v stops the request.
        if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling leaveSession(Async)");
        } else {
            return this.leaveSessionCall(v, body, _callback);
        }
    }

    public void leaveSession(String v, SessionViewModel body) throws ApiException {
        this.leaveSessionWithHttpInfo(v, body);
    }

    /**
     * A null callback selects the blocking path; execute returns the ApiResponse with Void data.
     */
    public ApiResponse<Void> leaveSessionWithHttpInfo(String v, SessionViewModel body) throws ApiException {
        Call localVarCall = this.leaveSessionValidateBeforeCall(v, body, null);
        return this.localVarApiClient.execute(localVarCall);
    }

    public Call leaveSessionAsync(String v, SessionViewModel body, final ApiCallback<Void> _callback) throws ApiException {
        Call localVarCall = this.leaveSessionValidateBeforeCall(v, body, _callback);
        this.localVarApiClient.executeAsync(localVarCall, _callback);
        return localVarCall;
    }

    /**
     * Takes the same inputs as acceptRequestCall, but lists no response types, and its public
     * methods return no decoded body.
     */
    public Call rejectRequestCall(Long sessionID, String v, String deviceID, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Session/reject".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        // sessionID is required by the validator, so this branch only matters when the builder is
        // called directly.
        if (sessionID != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("SessionID", sessionID));
        }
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
        // A POST with no body; SessionID and the optional DeviceID in the query are the only
        // inputs.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call rejectRequestValidateBeforeCall(Long sessionID, String v, String deviceID, ApiCallback _callback) throws ApiException {
        // Only sessionID and v are required. deviceID may be null and is then left out of the query string.
        if (sessionID == null) {
            throw new ApiException("Missing the required parameter 'sessionID' when calling rejectRequest(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling rejectRequest(Async)");
        } else {
            return this.rejectRequestCall(sessionID, v, deviceID, _callback);
        }
    }

    /**
     * Unlike acceptRequest, nothing is returned; the response is discarded after execute.
     */
    public void rejectRequest(Long sessionID, String v, String deviceID) throws ApiException {
        this.rejectRequestWithHttpInfo(sessionID, v, deviceID);
    }

    public ApiResponse<Void> rejectRequestWithHttpInfo(Long sessionID, String v, String deviceID) throws ApiException {
        Call localVarCall = this.rejectRequestValidateBeforeCall(sessionID, v, deviceID, null);
        return this.localVarApiClient.execute(localVarCall);
    }

    /**
     * The returned Call has already been queued; validation errors are thrown before that happens.
     */
    public Call rejectRequestAsync(Long sessionID, String v, String deviceID, final ApiCallback<Void> _callback) throws ApiException {
        Call localVarCall = this.rejectRequestValidateBeforeCall(sessionID, v, deviceID, _callback);
        this.localVarApiClient.executeAsync(localVarCall, _callback);
        return localVarCall;
    }

    /**
     * This is the only body-carrying session call here that decodes a JSON response. It returns the
     * SessionViewModel the server sends back.
     */
    public Call requestSessionCall(String v, SessionViewModel body, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Session/request".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // Lists response types because the public methods decode the reply as a SessionViewModel.
        String[] localVarAccepts = new String[]{"text/plain", "application/json", "text/json"};
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[]{"application/json", "text/json", "application/_*+json"};
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // The same SessionViewModel type is used as the request body and as the decoded result.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, body, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call requestSessionValidateBeforeCall(String v, SessionViewModel body, ApiCallback _callback) throws ApiException {
        // body is not checked, so a null body is sent through buildCall as it is.
        if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling requestSession(Async)");
        } else {
            return this.requestSessionCall(v, body, _callback);
        }
    }

    /**
     * Returns only the decoded SessionViewModel from the server; the status and headers are
     * available through requestSessionWithHttpInfo.
     */
    public SessionViewModel requestSession(String v, SessionViewModel body) throws ApiException {
        ApiResponse<SessionViewModel> localVarResp = this.requestSessionWithHttpInfo(v, body);
        return localVarResp.getData();
    }

    public ApiResponse<SessionViewModel> requestSessionWithHttpInfo(String v, SessionViewModel body) throws ApiException {
        Call localVarCall = this.requestSessionValidateBeforeCall(v, body, null);
        // The TypeToken gives execute SessionViewModel as the type to decode the response body
        // into.
        Type localVarReturnType = (new TypeToken<SessionViewModel>() {
        }).getType();
        return this.localVarApiClient.execute(localVarCall, localVarReturnType);
    }

    public Call requestSessionAsync(String v, SessionViewModel body, final ApiCallback<SessionViewModel> _callback) throws ApiException {
        Call localVarCall = this.requestSessionValidateBeforeCall(v, body, _callback);
        Type localVarReturnType = (new TypeToken<SessionViewModel>() {
        }).getType();
        this.localVarApiClient.executeAsync(localVarCall, localVarReturnType, _callback);
        return localVarCall;
    }

    /**
     * With sessionid 42 and v "1" the path becomes "/api/v1/Session/42/Message"; the
     * SessionMessage is sent as the request body.
     */
    public Call sendSessionMessageCall(Long sessionid, String v, SessionMessage message, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Session/{sessionid}/Message".replaceAll("\\{sessionid\\}", this.localVarApiClient.escapeString(sessionid.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // Text and JSON are offered here, while the public methods ask ApiClient to convert the
        // response into a File.
        String[] localVarAccepts = new String[]{"text/plain", "application/json", "text/json"};
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[]{"application/json", "text/json", "application/_*+json"};
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // message is passed as the body and is not checked by the validator, so it may reach
        // buildCall as null.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, message, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call sendSessionMessageValidateBeforeCall(Long sessionid, String v, SessionMessage message, ApiCallback _callback) throws ApiException {
        // sessionid, then v; message is optional as far as this check goes.
        if (sessionid == null) {
            throw new ApiException("Missing the required parameter 'sessionid' when calling sendSessionMessage(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling sendSessionMessage(Async)");
        } else {
            return this.sendSessionMessageCall(sessionid, v, message, _callback);
        }
    }

    /**
     * Returns the File produced from the response, not a decoded message model.
     */
    public File sendSessionMessage(Long sessionid, String v, SessionMessage message) throws ApiException {
        ApiResponse<File> localVarResp = this.sendSessionMessageWithHttpInfo(sessionid, v, message);
        return localVarResp.getData();
    }

    public ApiResponse<File> sendSessionMessageWithHttpInfo(Long sessionid, String v, SessionMessage message) throws ApiException {
        Call localVarCall = this.sendSessionMessageValidateBeforeCall(sessionid, v, message, null);
        // File is the type execute converts the response into.
        Type localVarReturnType = (new TypeToken<File>() {
        }).getType();
        return this.localVarApiClient.execute(localVarCall, localVarReturnType);
    }

    public Call sendSessionMessageAsync(Long sessionid, String v, SessionMessage message, final ApiCallback<File> _callback) throws ApiException {
        Call localVarCall = this.sendSessionMessageValidateBeforeCall(sessionid, v, message, _callback);
        Type localVarReturnType = (new TypeToken<File>() {
        }).getType();
        // The File result reaches the caller only through _callback.
        this.localVarApiClient.executeAsync(localVarCall, localVarReturnType, _callback);
        return localVarCall;
    }

    /**
     * Uploads to the same path that getImageCall reads, using POST with multipart form data
     * instead of a JSON body.
     */
    public Call sessionImageUploadCall(Long sessionid, String v, File newImage, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Session/{sessionid}/Image".replaceAll("\\{sessionid\\}", this.localVarApiClient.escapeString(sessionid.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // The file travels as a form field named newImage, while the body argument to buildCall
        // stays null. The validator already rejects a null newImage, so this check matters only
        // when the builder is called directly.
        if (newImage != null) {
            localVarFormParams.put("newImage", newImage);
        }

        String[] localVarAccepts = new String[]{"text/plain", "application/json", "text/json"};
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        // multipart/form-data is the only content type offered, which matches sending the file
        // through the form map.
        String[] localVarContentTypes = new String[]{"multipart/form-data"};
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    /**
     * The only validator here with three checks, run as sessionid, then v, then newImage; only the
     * first missing value is reported.
     */
    private Call sessionImageUploadValidateBeforeCall(Long sessionid, String v, File newImage, ApiCallback _callback) throws ApiException {
        if (sessionid == null) {
            throw new ApiException("Missing the required parameter 'sessionid' when calling sessionImageUpload(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling sessionImageUpload(Async)");
        } else if (newImage == null) {
            throw new ApiException("Missing the required parameter 'newImage' when calling sessionImageUpload(Async)");
        } else {
            return this.sessionImageUploadCall(sessionid, v, newImage, _callback);
        }
    }

    /**
     * Returns the response decoded as a String.
     */
    public String sessionImageUpload(Long sessionid, String v, File newImage) throws ApiException {
        ApiResponse<String> localVarResp = this.sessionImageUploadWithHttpInfo(sessionid, v, newImage);
        return localVarResp.getData();
    }

    public ApiResponse<String> sessionImageUploadWithHttpInfo(Long sessionid, String v, File newImage) throws ApiException {
        Call localVarCall = this.sessionImageUploadValidateBeforeCall(sessionid, v, newImage, null);
        // String as the target type makes execute return the response as text instead of a model
        // or a File.
        Type localVarReturnType = (new TypeToken<String>() {
        }).getType();
        return this.localVarApiClient.execute(localVarCall, localVarReturnType);
    }

    public Call sessionImageUploadAsync(Long sessionid, String v, File newImage, final ApiCallback<String> _callback) throws ApiException {
        Call localVarCall = this.sessionImageUploadValidateBeforeCall(sessionid, v, newImage, _callback);
        Type localVarReturnType = (new TypeToken<String>() {
        }).getType();
        // Validation has already passed by this point; the String result is delivered through
        // _callback and the queued Call is returned.
        this.localVarApiClient.executeAsync(localVarCall, localVarReturnType, _callback);
        return localVarCall;
    }
}
