/*
 * Parsed once from campaign JSON: a missing "op" becomes eq, a missing "key" becomes the empty
 * string, and a missing "val" becomes null, which ConditionEvaluator never matches.
 */
package com.minevel.aiqua.sdk.inapp;

import org.json.JSONObject;

/**
 * One rule on an event parameter: {"key": name, "op": eq|neq|gt|gte|lt|lte|contains, "val": value}.
 */
public class Condition {
    final String key;
    final String operator;
    final Object value;

    public Condition(JSONObject json) {
        key = json.optString("key");
        operator = json.optString("op", "eq");
        value = json.opt("val");
    }
}
