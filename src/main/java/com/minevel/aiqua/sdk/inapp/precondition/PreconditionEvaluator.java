/*
 * Pairs a Precondition with a ConditionEvaluator and answers whether an array of LoggedEvents
 * reaches the required count.
 */
package com.minevel.aiqua.sdk.inapp.precondition;

import com.minevel.aiqua.sdk.inapp.Condition;
import com.minevel.aiqua.sdk.inapp.ConditionEvaluator;
import com.minevel.aiqua.sdk.model.LoggedEvent;

/**
 * Counts the logged events that fulfil a Precondition.
 */
public class PreconditionEvaluator {
    private final Precondition precondition;
    private final ConditionEvaluator conditionEvaluator;

    public PreconditionEvaluator(Precondition precondition, ConditionEvaluator conditionEvaluator) {
        this.precondition = precondition;
        this.conditionEvaluator = conditionEvaluator;
    }

    /**
     * For count 2, eventName "a" and events [a, a, b] where both a meet the conditions, matches is
     * 2 and the result is true. An empty array fails unless count is 0 or less.
     */
    public boolean evaluate(LoggedEvent[] events) {
        int matches = 0;
        for (LoggedEvent event : events) {
            if (event.getName().equals(precondition.eventName) && meetsConditions(event)) {
                matches++;
            }
        }
        return matches >= precondition.count;
    }

    /**
     * Stops at the first failing condition; an empty list passes.
     */
    private boolean meetsConditions(LoggedEvent event) {
        for (Condition condition : precondition.conditions) {
            if (!conditionEvaluator.evaluate(condition, event.getParameters())) {
                return false;
            }
        }
        return true;
    }
}
