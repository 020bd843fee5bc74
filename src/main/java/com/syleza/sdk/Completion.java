/*
 * Single-method callback handed a JSONArray; usable as a Java lambda.
 */
package com.syleza.sdk;

import org.json.JSONArray;

/**
 * Receives recommended items (legacy recommendation calls).
 */
public interface Completion {
    void onComplete(JSONArray result);
}
