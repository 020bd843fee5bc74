/*
 * Promotion entry in the promotion list. The unit count and total time come from nums and
 * total_time. The period comes from start_time and end_time. Every value is a raw string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion in the list: unit count, total time and period.
 */
public class PromoListData {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * Count of units sent as text; parse it before using it as a number.
     */
    @SerializedName("nums")
    private String nums;
    /**
     * Mixed-case field filled from the JSON key total_time; its accessors are named getTotal_Time
     * and setTotal_Time.
     */
    @SerializedName("total_time")
    private String total_Time;
    /**
     * Start and end are kept as received strings, so an is-active check has to parse them.
     */
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;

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

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getTotal_Time() {
        return total_Time;
    }

    public void setTotal_Time(String total_Time) {
        this.total_Time = total_Time;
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
}
