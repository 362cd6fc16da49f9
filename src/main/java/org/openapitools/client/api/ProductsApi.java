/*
 * Fetches the manufacturer list from the Products endpoint through an ApiClient. listManufacturer
 * calls listManufacturerWithHttpInfo, which checks v, builds the GET request with optional limit
 * and filter query parameters, and has the client run it and decode the answer into a list of
 * Manufacturer objects.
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
import org.openapitools.client.model.Manufacturer;

/**
 * Client for the /api/v{version}/Products endpoints. The operation comes in three forms like in
 * SessionApi: a public xxxCall builder, a private xxxValidateBeforeCall null check and a blocking
 * method with its WithHttpInfo variant.
 */
public class ProductsApi {
    /**
     * The client every request uses; read on each call and replaced by setApiClient.
     */
    private ApiClient localVarApiClient;

    public ProductsApi() {
        this(Configuration.getDefaultApiClient());
    }

    public ProductsApi(ApiClient apiClient) {
        this.localVarApiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return this.localVarApiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.localVarApiClient = apiClient;
    }

    /**
     * Builds an unsent GET on the manufacturer path; v must be non-null, because v.toString() runs
     * before any null check.
     */
    public Call listManufacturerCall(String v, Integer limit, String filter, ApiCallback _callback) throws ApiException {
        String localVarPath = "/api/v{version}/Products/manufacturer".replaceAll("\\{version\\}", this.localVarApiClient.escapeString(v.toString()));
        List<Pair> localVarQueryParams = new ArrayList();
        List<Pair> localVarCollectionQueryParams = new ArrayList();
        // limit is an Integer so that null means not given: with limit 10 and filter null, only a
        // limit pair is added to the query.
        if (limit != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("limit", limit));
        }
        if (filter != null) {
            localVarQueryParams.addAll(this.localVarApiClient.parameterToPair("filter", filter));
        }
        Map<String, String> localVarHeaderParams = new HashMap();
        Map<String, String> localVarCookieParams = new HashMap();
        Map<String, Object> localVarFormParams = new HashMap();
        // Answer types the endpoint can return; a null pick from the client leaves Accept unset.
        String[] localVarAccepts = new String[]{"text/plain", "application/json", "text/json"};
        String localVarAccept = this.localVarApiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }
        // A GET carries no body, so no content types are offered.
        String[] localVarContentTypes = new String[0];
        localVarHeaderParams.put("Content-Type", this.localVarApiClient.selectHeaderContentType(localVarContentTypes));
        String[] localVarAuthNames = new String[]{"Bearer"};
        // The body argument is null; only the path and the query carry data.
        return this.localVarApiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, null, localVarHeaderParams, localVarCookieParams, localVarFormParams, localVarAuthNames, _callback);
    }

    /**
     * Rejects a null v with ApiException before listManufacturerCall can hit a
     * NullPointerException; limit and filter may be null.
     */
    private Call listManufacturerValidateBeforeCall(String v, Integer limit, String filter, ApiCallback _callback) throws ApiException {
        if (v == null) {
            throw new ApiException("Missing the required parameter 'version' when calling listManufacturer(Async)");
        } else {
            return this.listManufacturerCall(v, limit, filter, _callback);
        }
    }

    /**
     * Returns only the decoded list, without status or headers.
     */
    public List<Manufacturer> listManufacturer(String v, Integer limit, String filter) throws ApiException {
        ApiResponse<List<Manufacturer>> localVarResp = this.listManufacturerWithHttpInfo(v, limit, filter);
        return localVarResp.getData();
    }

    public ApiResponse<List<Manufacturer>> listManufacturerWithHttpInfo(String v, Integer limit, String filter) throws ApiException {
        Call localVarCall = this.listManufacturerValidateBeforeCall(v, limit, filter, null);
        // The anonymous subclass is needed because List<Manufacturer> has no class literal;
        // erasure would otherwise leave Gson without the element type, and the items would not
        // become Manufacturer objects.
        Type localVarReturnType = (new TypeToken<List<Manufacturer>>() {
        }).getType();
        return this.localVarApiClient.execute(localVarCall, localVarReturnType);
    }
}
