/*
 * Checked exception from Precondition.fromJson, carrying the JSONException that caused it.
 */
package com.minevel.aiqua.sdk.inapp.precondition;

/**
 * A campaign's "preconditions" do not have the expected form.
 */
public class PreconditionSchemaException extends Exception {
    public PreconditionSchemaException(String message, Throwable cause) {
        super(message, cause);
    }
}
