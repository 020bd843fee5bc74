/*
 * Parses a campaign's "preconditions" object into an event name, a minimum count, a list of
 * Conditions and a time window; PreconditionEvaluator reads the package-private fields to count
 * matching events. Every parsing failure, including a null object, surfaces as
 * PreconditionSchemaException.
 */
package com.minevel.aiqua.sdk.inapp.precondition;

import com.minevel.aiqua.sdk.inapp.Condition;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A campaign's precondition: the event eventName, with parameters meeting every condition, was
 * logged at least count times within the last timeWindow seconds.
 * {"eventName": "...", "count": 1, "timeWindow": 86400, "conditions": [...]}
 */
public class Precondition {
    /**
     * Holds the window in milliseconds; fromJson builds it from seconds.
     */
    public static class TimeWindow {
        private final long durationMillis;

        TimeWindow(long durationMillis) {
            this.durationMillis = durationMillis;
        }

        public long getDurationMillis() {
            return durationMillis;
        }
    }

    final String eventName;
    final int count;
    final List<Condition> conditions;
    private final TimeWindow timeWindow;

    private Precondition(String eventName, int count, List<Condition> conditions, TimeWindow timeWindow) {
        this.eventName = eventName;
        this.count = count;
        this.conditions = conditions;
        this.timeWindow = timeWindow;
    }

    public static Precondition fromJson(JSONObject json) throws PreconditionSchemaException {
        try {
            if (json == null) {
                // A null object goes down the same JSONException path, so callers see one
                // exception type.
                throw new JSONException("preconditions is not an object");
            }
            List<Condition> conditions = new ArrayList<>();
            JSONArray array = json.optJSONArray("conditions");
            // A missing "conditions" array gives an empty list, which every event with the right
            // name meets; an element that is not an object throws.
            for (int i = 0; array != null && i < array.length(); i++) {
                conditions.add(new Condition(array.getJSONObject(i)));
            }
            // eventName and timeWindow are required, since getString and getLong throw when they
            // are absent; count defaults to 1. A timeWindow of 86400 becomes 86,400,000 ms.
            return new Precondition(json.getString("eventName"), json.optInt("count", 1), conditions,
                    new TimeWindow(json.getLong("timeWindow") * 1000L));
        } catch (JSONException e) {
            throw new PreconditionSchemaException("Invalid preconditions", e);
        }
    }

    public TimeWindow getTimeWindow() {
        return timeWindow;
    }
}
