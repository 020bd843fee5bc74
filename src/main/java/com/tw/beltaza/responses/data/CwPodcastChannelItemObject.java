/*
 * Models one entry in a sub-channel listing, which Gson maps from five JSON string keys, with
 * getters, setters and a toString.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

public class CwPodcastChannelItemObject {

    /**
     * learn_status is passed through as received, with no check of its value.
     */
    @SerializedName("learn_status")
    private String learnStatus;

    /**
     * online_datetime and total_time stay as raw strings; parsing a date or duration is left to
     * callers, and either may be null.
     */
    @SerializedName("online_datetime")
    private String onlineDatetime;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("total_time")
    private String totalTime;

    public void setLearnStatus(String learnStatus) {
        this.learnStatus = learnStatus;
    }

    public String getLearnStatus() {
        return learnStatus;
    }

    public void setOnlineDatetime(String onlineDatetime) {
        this.onlineDatetime = onlineDatetime;
    }

    public String getOnlineDatetime() {
        return onlineDatetime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    /**
     * Output starts with ObjectsItem, the same label EsgObject prints, so log lines from the two
     * types share that prefix; the keys inside use their JSON names.
     */
    @Override
    public String toString() {
        return "ObjectsItem{" +
                "learn_status = '" + learnStatus + '\'' +
                ",online_datetime = '" + onlineDatetime + '\'' +
                ",id = '" + id + '\'' +
                ",title = '" + title + '\'' +
                ",total_time = '" + totalTime + '\'' +
                "}";
    }
}
