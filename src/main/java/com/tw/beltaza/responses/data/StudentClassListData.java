/*
 * Class or task entry: an id, a title, a type, a period and a pass status. Gson fills these from
 * snake_case keys, and every value stays a raw string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * A class (task) with its period and pass status.
 */
public class StudentClassListData {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * Raw string; no set of values is defined here.
     */
    @SerializedName("type")
    private String type;
    /**
     * Start and end are kept as text, so any check that a class is within its period has to parse
     * them.
     */
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    /**
     * Filled from pass_status as a string; callers compare it literally.
     */
    @SerializedName("pass_status")
    private String passStatus;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }
}
