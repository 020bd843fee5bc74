/*
 * Runs a GET for the URL through HttpRequest and leaves status checking and parsing to the given
 * ResponseHandler, so its IOException or JSONException reaches the caller.
 */
package com.minevel.aiqua.sdk;

import com.minevel.aiqua.sdk.internal.HttpRequest;

import java.net.URL;

import org.json.JSONObject;

/**
 * Blocking JSON GET used by the in-app repository; the handler turns the response into JSON.
 */
public class HttpClient {
    public JSONObject fetch(URL url, ResponseHandler handler) throws Exception {
        return handler.handle(HttpRequest.get(url.toString()).setTimeout(30).execute());
    }
}
