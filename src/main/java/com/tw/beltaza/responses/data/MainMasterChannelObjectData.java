/*
 * Describes one course entry inside a master channel's objects list. It carries display data
 * (title, image, total time, learn status, class date, type tags) plus fields for a master
 * channel's id, title and count. Gson fills the annotated fields from their snake_case keys. The
 * two unannotated fields, masterChannelId and masterChannelnums, are not tied to such a key, so
 * their values come through the setters or from whatever naming policy the Gson instance applies
 * to the bare field names.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainMasterChannelObjectData {
    private String masterChannelId;
    /**
     * Unlike the id and count fields beside it, the title is bound to master_channel_title, so it
     * can arrive straight from the JSON.
     */
    @SerializedName("master_channel_title")
    private String masterChannelTitle;
    /**
     * Kept apart from nums below: nums is read from this entry's nums key, while this field has no
     * key annotation.
     */
    private String masterChannelnums;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("nums")
    private String nums;
    @SerializedName("total_time")
    private String totalTime;
    @SerializedName("learn_status")
    private String learnStatus;
    /**
     * Stored as raw text; no date parsing or format check happens here.
     */
    @SerializedName("class_date")
    private String class_date;
    /**
     * Holds a list of strings, not a single value, and is null when the key is absent.
     */
    @SerializedName("type")
    private List<String> type;

    public String getMasterChannelId() {
        return masterChannelId;
    }

    public void setMasterChannelId(String masterChannelId) {
        this.masterChannelId = masterChannelId;
    }

    public String getMasterChannelTitle() {
        return masterChannelTitle;
    }

    public void setMasterChannelTitle(String masterChannelTitle) {
        this.masterChannelTitle = masterChannelTitle;
    }

    public String getMasterChannelnums() {
        return masterChannelnums;
    }

    public void setMasterChannelnums(String masterChannelnums) {
        this.masterChannelnums = masterChannelnums;
    }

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getLearnStatus() {
        return learnStatus;
    }

    public void setLearnStatus(String learnStatus) {
        this.learnStatus = learnStatus;
    }

    public String getClass_date() {
        return class_date;
    }

    public void setClass_date(String class_date) {
        this.class_date = class_date;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    /**
     * Wraps every string field in quotes, so a null field prints as 'null' and looks the same as
     * the literal text null.
     */
    @Override
    public String toString() {
        return "MainMasterChannelObjectData{" +
                "masterChannelId='" + masterChannelId + '\'' +
                ", masterChannelTitle='" + masterChannelTitle + '\'' +
                ", masterChannelnums='" + masterChannelnums + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", nums='" + nums + '\'' +
                ", totalTime='" + totalTime + '\'' +
                ", learnStatus='" + learnStatus + '\'' +
                ", class_date='" + class_date + '\'' +
                ", type=" + type +
                '}';
    }
}
