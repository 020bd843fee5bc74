/*
 * Shared response check for the JSON fetches: callers in this package get the parsed body or an
 * exception, never a partial result.
 */
package com.minevel.aiqua.sdk;

import com.minevel.aiqua.sdk.internal.HttpResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accepts only a 200 response and parses its body as a JSON object.
 */
public class ResponseHandler {
    JSONObject handle(HttpResponse response) throws IOException, JSONException {
        if (response.getStatusCode() != 200) {
            // Any status but 200 becomes an IOException carrying the status, before the body is
            // looked at.
            throw new IOException("HTTP status " + response.getStatusCode());
        }
        return new JSONObject(response.getBody());
    }
}
