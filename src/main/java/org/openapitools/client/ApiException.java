package org.openapitools.client;

import java.util.List;
import java.util.Map;

/**
 * Thrown when an API call fails: a missing required parameter, a network failure (the cause), or a
 * non-2xx answer (code, response headers and body, and the path of the request).
 */
public class ApiException extends Exception {
    private int code = 0;
    private Map<String, List<String>> responseHeaders = null;
    private String responseBody = null;
    private String requestPath = null;

    public ApiException(Throwable throwable) {
        super(throwable);
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, int code, Map<String, List<String>> responseHeaders, String responseBody, String requestPath) {
        super(message);
        this.code = code;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
        this.requestPath = requestPath;
    }

    /**
     * Get the HTTP status code.
     *
     * @return HTTP status code
     */
    public int getCode() {
        return code;
    }

    /**
     * Get the HTTP response headers.
     *
     * @return A map of list of string
     */
    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    /**
     * Get the HTTP response body.
     *
     * @return Response body in the form of string
     */
    public String getResponseBody() {
        return responseBody;
    }

    /**
     * Get the path of the request that got the answer.
     *
     * @return Request path, e.g. /api/v1/Auth/login
     */
    public String getRequestPath() {
        return requestPath;
    }
}
