/*
 * Sends one authenticated POST that submits a review payload under a versioned path. The public
 * builder turns the version, the body and an optional callback into an OkHttp Call through the
 * ApiClient. The private check rejects a null version with an ApiException before the builder
 * runs. The blocking pair calls that check with no callback and passes the Call to
 * ApiClient.execute. Every step reads the same localVarApiClient field, so a client set with
 * setApiClient serves all later requests.
 */
package org.openapitools.client.api;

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
import org.openapitools.client.model.ReviewPayload;

/**
 * Client for the /api/v{version}/Reviews endpoints. The operation comes in three forms like in
 * SessionApi: a public xxxCall builder, a private xxxValidateBeforeCall null check and a blocking
 * method with its WithHttpInfo variant.
 */
public class ReviewsApi {
    /**
     * Client that escapes path values, chooses headers, builds and executes each request of this
     * class; it is set only by a constructor or setApiClient.
     */
    private ApiClient localVarApiClient;

    public ReviewsApi() {
        this(Configuration.getDefaultApiClient());
    }

    public ReviewsApi(ApiClient apiClient) {
        this.localVarApiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return this.localVarApiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.localVarApiClient = apiClient;
    }

    public Call addReviewCall(String v, ReviewPayload body, ApiCallback _callback) throws ApiException {
        // Calling this builder directly with a null v fails with a NullPointerException from
        // toString, not the ApiException the check raises; v "1" gives /api/v1/Reviews when
        // escaping leaves that character unchanged.
        String localVarPath = "/api/v{version}/Reviews".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // No response media types are declared, so the Accept header is added only if
        // selectHeaderAccept returns non-null for an empty list.
        String[] localVarAccepts = new String[0];
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        String[] localVarContentTypes = new String[]{"application/json", "text/json", "application/_*+json"};
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // The payload is passed as the request body, and "Bearer" names the authentication the
        // client applies.
        return this.localVarApiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, body, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    private Call addReviewValidateBeforeCall(String v, ReviewPayload body, ApiCallback _callback) throws ApiException {
        if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling addReview(Async)");
        } else {
            return this.addReviewCall(v, body, _callback);
        }
    }

    public void addReview(String v, ReviewPayload body) throws ApiException {
        this.addReviewWithHttpInfo(v, body);
    }

    /**
     * A null callback keeps the call synchronous; no return type is given, so the result is an
     * ApiResponse<Void>.
     */
    public ApiResponse<Void> addReviewWithHttpInfo(String v, ReviewPayload body) throws ApiException {
        Call localVarCall = this.addReviewValidateBeforeCall(v, body, null);
        return this.localVarApiClient.execute(localVarCall);
    }
}
