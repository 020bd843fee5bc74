/*
 * Wraps a single system date-time string that Gson reads from the annotated key, kept as raw text
 * without parsing.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

public class SubScribeClassObjectItem {

    @SerializedName("system_datetime")
    private String system_datetime;

    public String getSystem_datetime() {
        return system_datetime;
    }

    public void setSystem_datetime(String system_datetime) {
        this.system_datetime = system_datetime;
    }
}
