/*
 * Decides one Condition for one event's parameter object; PreconditionEvaluator calls it for each
 * condition of each event that has the precondition's name.
 */
package com.minevel.aiqua.sdk.inapp;

import org.json.JSONObject;

/**
 * Checks a Condition against an event's parameters. Numbers compare by value, everything else as
 * text; a missing parameter or an unknown operator never matches.
 */
public class ConditionEvaluator {
    public boolean evaluate(Condition condition, JSONObject params) {
        // isNull is true both for an absent key and for a JSON null, so even neq fails when the
        // parameter is missing.
        if (params == null || params.isNull(condition.key) || condition.value == null) {
            return false;
        }
        Object actual = params.opt(condition.key);
        switch (condition.operator) {
            case "eq":
                return compare(actual, condition.value) == 0;
            case "neq":
                return compare(actual, condition.value) != 0;
            case "gt":
                return compare(actual, condition.value) > 0;
            case "gte":
                return compare(actual, condition.value) >= 0;
            case "lt":
                return compare(actual, condition.value) < 0;
            case "lte":
                return compare(actual, condition.value) <= 0;
            case "contains":
                // Substring test on the text forms: an actual 12345 contains an expected 234,
                // since both become strings first.
                return String.valueOf(actual).contains(String.valueOf(condition.value));
            default:
                return false;
        }
    }

    /**
     * Only two Numbers compare by value, so 5 and 5.0 are equal; the string "10" against the
     * number 9 compares as text, "10" before "9", so gt gives false.
     */
    private static int compare(Object actual, Object expected) {
        if (actual instanceof Number && expected instanceof Number) {
            return Double.compare(((Number) actual).doubleValue(), ((Number) expected).doubleValue());
        }
        return String.valueOf(actual).compareTo(String.valueOf(expected));
    }
}
