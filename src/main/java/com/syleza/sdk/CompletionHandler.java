/*
 * Single-method callback handed a JSONObject; usable as a Java lambda.
 */
package com.syleza.sdk;

import org.json.JSONObject;

/**
 * Receives a scenario recommendation response.
 */
public interface CompletionHandler {
    void onComplete(JSONObject result);
}
