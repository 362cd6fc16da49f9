/*
 * Wraps the versioned user endpoints for actions, profile images, relationships, profiles, reviews
 * and device data. Each operation follows one chain: the blocking method calls its WithHttpInfo
 * twin, which passes a null callback to the private check. The check throws an ApiException for
 * each required argument that is null, then calls the public builder. The builder fills the path
 * placeholders, query, form and header values and hands them to ApiClient.buildCall. The resulting
 * Call goes to ApiClient.execute, with a Gson TypeToken when a response body must be decoded. All
 * requests go through the one localVarApiClient field and name Bearer authentication.
 */
package org.openapitools.client.api;

import com.google.gson.reflect.TypeToken;

import java.io.File;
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
import org.openapitools.client.model.RelationshipType;
import org.openapitools.client.model.Review;
import org.openapitools.client.model.UserAction;
import org.openapitools.client.model.UserDeviceData;
import org.openapitools.client.model.UserOnlineStatus;
import org.openapitools.client.model.UserUpdateModel;
import org.openapitools.client.model.UserViewModel;

/**
 * Client for the /api/v{version}/Users endpoints. Every operation comes in three forms like in
 * SessionApi: a public xxxCall builder, a private xxxValidateBeforeCall null check and a blocking
 * method with its WithHttpInfo variant.
 */
public class UsersApi {
    /**
     * Shared by every builder and by every execute call; a builder and its execute read it at the
     * time they run.
     */
    private ApiClient localVarApiClient;

    public UsersApi() {
        // Uses whatever client Configuration.getDefaultApiClient returns, so changes made to that
        // client apply to this instance.
        this(Configuration.getDefaultApiClient());
    }

    public UsersApi(ApiClient apiClient) {
        this.localVarApiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return this.localVarApiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        // Each builder and WithHttpInfo method reads the field when it runs, so the new client
        // serves every request made after this call.
        this.localVarApiClient = apiClient;
    }

    public Call addUserActionCall(Long userId, String v, UserAction body, ApiCallback _callback) throws ApiException {
        // Both placeholders are replaced with escaped values, and a null userId or v throws a
        // NullPointerException here if the check is bypassed; userId 42 and v "2" give
        // /api/v2/Users/42/action when escaping leaves those characters unchanged.
        String localVarPath = "/api/v{version}/Users/{userId}/action".replaceAll("\\{userId\\}", this.localVarApiClient.escapeString(userId.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // No response types are declared, so Accept is set only if selectHeaderAccept returns
        // non-null for an empty array.
        String[] localVarAccepts = new String[0];
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[]{"application/json", "text/json", "application/_*+json"};
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // The UserAction goes as the request body under the chosen JSON Content-Type.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, body, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    /**
     * userId is checked before version, so when both are null the message names userId.
     */
    private Call addUserActionValidateBeforeCall(Long userId, String v, UserAction body, ApiCallback _callback) throws ApiException {
        if (userId == null) {
            throw new ApiException("Missing the required parameter 'userId' when calling addUserAction(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling addUserAction(Async)");
        } else {
            return this.addUserActionCall(userId, v, body, _callback);
        }
    }

    public void addUserAction(Long userId, String v, UserAction body) throws ApiException {
        this.addUserActionWithHttpInfo(userId, v, body);
    }

    public ApiResponse<Void> addUserActionWithHttpInfo(Long userId, String v, UserAction body) throws ApiException {
        // The null callback makes this a blocking request, and the result carries no decoded body.
        Call localVarCall = this.addUserActionValidateBeforeCall(userId, v, body, null);
        return this.localVarApiClient.execute(localVarCall);
    }

    /**
     * The image is decoded as a java.io.File, like SessionApi.getImage.
     */
    public Call getProfileImageCall(Long userId, String v, ApiCallback _callback) throws ApiException {
        // Same path as profileImageUpload; only the GET method here, against POST there, separates
        // reading the image from replacing it.
        String localVarPath = "/api/v{version}/Users/{userId}/Image".replaceAll("\\{userId\\}", this.localVarApiClient.escapeString(userId.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // selectHeaderAccept picks from these three types, and the header is set only when it
        // returns a value.
        String[] localVarAccepts = new String[]{"text/plain", "application/json", "text/json"};
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[0];
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // A GET carries no body, so null is passed and the empty content-type list goes to
        // selectHeaderContentType.
        return this.localVarApiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call getProfileImageValidateBeforeCall(Long userId, String v, ApiCallback _callback) throws ApiException {
        if (userId == null) {
            throw new ApiException("Missing the required parameter 'userId' when calling getProfileImage(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling getProfileImage(Async)");
        } else {
            return this.getProfileImageCall(userId, v, _callback);
        }
    }

    public File getProfileImage(Long userId, String v) throws ApiException {
        ApiResponse<File> localVarResp = this.getProfileImageWithHttpInfo(userId, v);
        return localVarResp.getData();
    }

    public ApiResponse<File> getProfileImageWithHttpInfo(Long userId, String v) throws ApiException {
        Call localVarCall = this.getProfileImageValidateBeforeCall(userId, v, null);
        // The anonymous TypeToken subclass captures File as the target type, so execute decodes
        // the response into a File.
        Type localVarReturnType = (new TypeToken<File>() {
        }).getType();
        return this.localVarApiClient.execute(localVarCall, localVarReturnType);
    }

    /**
     * This is a multipart upload to the same path that getProfileImage reads with GET.
     */
    public Call profileImageUploadCall(Long userId, String v, File newImage, ApiCallback _callback) throws ApiException {
        // Path and placeholders match getProfileImageCall, for example userId 7 and v "1" give
        // /api/v1/Users/7/Image.
        String localVarPath = "/api/v{version}/Users/{userId}/Image".replaceAll("\\{userId\\}", this.localVarApiClient.escapeString(userId.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // The check already rejects a null newImage, so this guard matters only when the builder
        // is called directly; it then sends a form with no image part.
        if (newImage != null) {
            localVarFormParams.put("newImage", newImage);
        }
        String[] localVarAccepts = new String[0];
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        // multipart/form-data makes the form map the payload, which is why buildCall receives a
        // null body below.
        String[] localVarContentTypes = new String[]{"multipart/form-data"};
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call profileImageUploadValidateBeforeCall(Long userId, String v, File newImage, ApiCallback _callback) throws ApiException {
        if (userId == null) {
            throw new ApiException("Missing the required parameter 'userId' when calling profileImageUpload(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling profileImageUpload(Async)");
        } else if (newImage == null) {
            // Unlike the other checks, this one also requires the payload argument, because the
            // upload has no content without it.
            throw new ApiException("Missing the required parameter 'newImage' when calling profileImageUpload(Async)");
        } else {
            return this.profileImageUploadCall(userId, v, newImage, _callback);
        }
    }

    public void profileImageUpload(Long userId, String v, File newImage) throws ApiException {
        this.profileImageUploadWithHttpInfo(userId, v, newImage);
    }

    public ApiResponse<Void> profileImageUploadWithHttpInfo(Long userId, String v, File newImage) throws ApiException {
        Call localVarCall = this.profileImageUploadValidateBeforeCall(userId, v, newImage, null);
        return this.localVarApiClient.execute(localVarCall);
    }

    public Call userAddRelationshiopCall(Long helperId, Long seekerId, String v, RelationshipType type, ApiCallback _callback) throws ApiException {
        // Only helperId goes into the path; seekerId travels in the query string, for example
        // helperId 3, seekerId 9 and v "1" give /api/v1/Users/3/relationship?seekerId=9.
        String localVarPath = "/api/v{version}/Users/{helperId}/relationship".replaceAll("\\{helperId\\}", this.localVarApiClient.escapeString(helperId.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        // Optional: a null seekerId leaves the parameter out instead of sending an empty value.
        if (seekerId != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("seekerId", seekerId));
        }
        if (type != null) {
            // The enum is turned into whatever string parameterToPair produces for it, and a null
            // type omits the parameter.
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("type", type));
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
        // All data is in the path and the query, so the POST has a null body and an empty
        // content-type list.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    /**
     * Only helperId and version are required; seekerId and type may be null.
     */
    private Call userAddRelationshiopValidateBeforeCall(Long helperId, Long seekerId, String v, RelationshipType type, ApiCallback _callback) throws ApiException {
        if (helperId == null) {
            throw new ApiException("Missing the required parameter 'helperId' when calling userAddRelationshiop(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling userAddRelationshiop(Async)");
        } else {
            return this.userAddRelationshiopCall(helperId, seekerId, v, type, _callback);
        }
    }

    public void userAddRelationshiop(Long helperId, Long seekerId, String v, RelationshipType type) throws ApiException {
        this.userAddRelationshiopWithHttpInfo(helperId, seekerId, v, type);
    }

    public ApiResponse<Void> userAddRelationshiopWithHttpInfo(Long helperId, Long seekerId, String v, RelationshipType type) throws ApiException {
        Call localVarCall = this.userAddRelationshiopValidateBeforeCall(helperId, seekerId, v, type, null);
        return this.localVarApiClient.execute(localVarCall);
    }

    public Call userGetByIdCall(Long id, String v, ApiCallback _callback) throws ApiException {
        // id 5 and v "1" give /api/v1/Users/5 when escaping leaves them unchanged, and a null id
        // throws a NullPointerException here if the check is bypassed.
        String localVarPath = "/api/v{version}/Users/{id}".replaceAll("\\{id\\}", this.localVarApiClient.escapeString(id.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // The Accept header asks for a body that execute can decode into a UserViewModel.
        String[] localVarAccepts = new String[]{"text/plain", "application/json", "text/json"};
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[0];
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        return this.localVarApiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call userGetByIdValidateBeforeCall(Long id, String v, ApiCallback _callback) throws ApiException {
        if (id == null) {
            throw new ApiException("Missing the required parameter 'id' when calling userGetById(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling userGetById(Async)");
        } else {
            return this.userGetByIdCall(id, v, _callback);
        }
    }

    public UserViewModel userGetById(Long id, String v) throws ApiException {
        ApiResponse<UserViewModel> localVarResp = this.userGetByIdWithHttpInfo(id, v);
        return localVarResp.getData();
    }

    public ApiResponse<UserViewModel> userGetByIdWithHttpInfo(Long id, String v) throws ApiException {
        Call localVarCall = this.userGetByIdValidateBeforeCall(id, v, null);
        // Captures UserViewModel as the decoding target for execute.
        Type localVarReturnType = (new TypeToken<UserViewModel>() {
        }).getType();
        return this.localVarApiClient.execute(localVarCall, localVarReturnType);
    }

    public Call userGetReviewsCall(Long userId, String v, ApiCallback _callback) throws ApiException {
        // The reviews of userId 12 with v "1" are read from /api/v1/Users/12/reviews.
        String localVarPath = "/api/v{version}/Users/{userId}/reviews".replaceAll("\\{userId\\}", this.localVarApiClient.escapeString(userId.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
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
        String[] localVarContentTypes = new String[0];
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        return this.localVarApiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call userGetReviewsValidateBeforeCall(Long userId, String v, ApiCallback _callback) throws ApiException {
        if (userId == null) {
            throw new ApiException("Missing the required parameter 'userId' when calling userGetReviews(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling userGetReviews(Async)");
        } else {
            return this.userGetReviewsCall(userId, v, _callback);
        }
    }

    public List<Review> userGetReviews(Long userId, String v) throws ApiException {
        // Returns only the decoded list and drops the status code and headers that the
        // WithHttpInfo form keeps.
        ApiResponse<List<Review>> localVarResp = this.userGetReviewsWithHttpInfo(userId, v);
        return localVarResp.getData();
    }

    public ApiResponse<List<Review>> userGetReviewsWithHttpInfo(Long userId, String v) throws ApiException {
        Call localVarCall = this.userGetReviewsValidateBeforeCall(userId, v, null);
        // A subclass is needed because erasure leaves no List<Review> class literal; the TypeToken
        // keeps the element type so Gson builds Review objects instead of generic maps.
        Type localVarReturnType = (new TypeToken<List<Review>>() {
        }).getType();
        return this.localVarApiClient.execute(localVarCall, localVarReturnType);
    }

    public Call userSetDeviceParamsCall(Long userId, String v, UserDeviceData body, ApiCallback _callback) throws ApiException {
        // Targets /api/v{version}/Users/{userId}/device, which ends differently from the update
        // path, so PUT requests to the two do not collide.
        String localVarPath = "/api/v{version}/Users/{userId}/device".replaceAll("\\{userId\\}", this.localVarApiClient.escapeString(userId.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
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
        // PUT with the UserDeviceData as the JSON body; no Accept types are declared, so nothing
        // is decoded.
        return this.localVarApiClient.buildCall(localVarPath, "PUT", localVarQueryParams, localVarCollectionQueryParams, body, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call userSetDeviceParamsValidateBeforeCall(Long userId, String v, UserDeviceData body, ApiCallback _callback) throws ApiException {
        if (userId == null) {
            throw new ApiException("Missing the required parameter 'userId' when calling userSetDeviceParams(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling userSetDeviceParams(Async)");
        } else {
            return this.userSetDeviceParamsCall(userId, v, body, _callback);
        }
    }

    public void userSetDeviceParams(Long userId, String v, UserDeviceData body) throws ApiException {
        this.userSetDeviceParamsWithHttpInfo(userId, v, body);
    }

    public ApiResponse<Void> userSetDeviceParamsWithHttpInfo(Long userId, String v, UserDeviceData body) throws ApiException {
        Call localVarCall = this.userSetDeviceParamsValidateBeforeCall(userId, v, body, null);
        return this.localVarApiClient.execute(localVarCall);
    }

    public Call userSetDeviceStatusCall(String deviceId, String v, UserOnlineStatus status, ApiCallback _callback) throws ApiException {
        // The literal device segment comes before the placeholder, so deviceId "abc" and v "1"
        // give /api/v1/Users/device/abc/status; deviceId is a String, unlike the Long ids
        // elsewhere.
        String localVarPath = "/api/v{version}/Users/device/{deviceId}/status".replaceAll("\\{deviceId\\}", this.localVarApiClient.escapeString(deviceId.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        // The status travels only in the query and is omitted when null, so the request can go out
        // without it.
        if (status != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("status", status));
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
        // PUT with a null body, because the only data sent is in the path and the query.
        return this.localVarApiClient.buildCall(localVarPath, "PUT", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    /**
     * deviceId and version are required, and status is optional.
     */
    private Call userSetDeviceStatusValidateBeforeCall(String deviceId, String v, UserOnlineStatus status, ApiCallback _callback) throws ApiException {
        if (deviceId == null) {
            throw new ApiException("Missing the required parameter 'deviceId' when calling userSetDeviceStatus(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling userSetDeviceStatus(Async)");
        } else {
            return this.userSetDeviceStatusCall(deviceId, v, status, _callback);
        }
    }

    public void userSetDeviceStatus(String deviceId, String v, UserOnlineStatus status) throws ApiException {
        this.userSetDeviceStatusWithHttpInfo(deviceId, v, status);
    }

    public ApiResponse<Void> userSetDeviceStatusWithHttpInfo(String deviceId, String v, UserOnlineStatus status) throws ApiException {
        Call localVarCall = this.userSetDeviceStatusValidateBeforeCall(deviceId, v, status, null);
        return this.localVarApiClient.execute(localVarCall);
    }

    public Call userUpdateCall(Long userId, String v, UserUpdateModel body, ApiCallback _callback) throws ApiException {
        // Same base path as userGetById but with a PUT, for example userId 4 and v "1" give
        // /api/v1/Users/4.
        String localVarPath = "/api/v{version}/Users/{userId}".replaceAll("\\{userId\\}", this.localVarApiClient.escapeString(userId.toString())).replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // Both an Accept list and a JSON Content-Type are set, because this call sends a body and
        // also reads a UserViewModel back.
        String[] localVarAccepts = new String[]{"text/plain", "application/json", "text/json"};
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[]{"application/json", "text/json", "application/_*+json"};
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // The UserUpdateModel is passed as the body; the check does not require it, so a null body
        // reaches buildCall.
        return this.localVarApiClient.buildCall(localVarPath, "PUT", localVarQueryParams, localVarCollectionQueryParams, body, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call userUpdateValidateBeforeCall(Long userId, String v, UserUpdateModel body, ApiCallback _callback) throws ApiException {
        if (userId == null) {
            throw new ApiException("Missing the required parameter 'userId' when calling userUpdate(Async)");
        } else if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling userUpdate(Async)");
        } else {
            return this.userUpdateCall(userId, v, body, _callback);
        }
    }

    public UserViewModel userUpdate(Long userId, String v, UserUpdateModel body) throws ApiException {
        // Returns only the decoded user that the server sends back after the update.
        ApiResponse<UserViewModel> localVarResp = this.userUpdateWithHttpInfo(userId, v, body);
        return localVarResp.getData();
    }

    public ApiResponse<UserViewModel> userUpdateWithHttpInfo(Long userId, String v, UserUpdateModel body) throws ApiException {
        Call localVarCall = this.userUpdateValidateBeforeCall(userId, v, body, null);
        // Decodes the reply as a UserViewModel, as userGetById does.
        Type localVarReturnType = (new TypeToken<UserViewModel>() {
        }).getType();
        return this.localVarApiClient.execute(localVarCall, localVarReturnType);
    }
}
