/*
 * Gson model of one waiting unit with id, title, last_read_time and status, all plain strings
 * mapped by their serialized names. last_read_time is kept unparsed, and any key missing from the
 * JSON leaves its field null. Status values are compared by callers, not here.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * A unit waiting for its exam; status "I" is left out of the list.
 */
public class WaitingForExamResponseItemObject {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("last_read_time")
    private String last_read_time;
    @SerializedName("status")
    public String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLast_read_time() {
        return last_read_time;
    }

    public void setLast_read_time(String last_read_time) {
        this.last_read_time = last_read_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
