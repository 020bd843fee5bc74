/*
 * Immutable result built by HttpRequest.execute: a transport failure gives status -1, an empty
 * body and the exception, otherwise the failure is null.
 */
package com.minevel.aiqua.sdk.internal;

/**
 * The result of an HttpRequest: status, body text, or the failure that prevented a response.
 */
public class HttpResponse {
    private final HttpRequest request;
    private final int statusCode;
    private final String body;
    private final Exception failure;

    HttpResponse(HttpRequest request, int statusCode, String body, Exception failure) {
        this.request = request;
        this.statusCode = statusCode;
        this.body = body;
        this.failure = failure;
    }

    public HttpRequest getRequest() {
        return request;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

    /** True when no response arrived or the server answered with an error status. */
    public boolean isError() {
        // Status 404 or 500 is an error, 304 is not, and -1 is always an error through its
        // failure.
        return failure != null || statusCode >= 400;
    }
}
