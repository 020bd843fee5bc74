/*
 * Carries one remaining course set, filled by Gson from the seven annotated keys. Field for field,
 * its shape matches the related course set, but the two types share no code, so a key added to one
 * must be added to the other by hand.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

public class RemainCourseSet {
    /**
     * Renaming a field is safe for parsing because the annotation fixes the JSON key; only the
     * annotation string must match the payload.
     */
    @SerializedName("master_channel_title")
    private String masterChannelTitle;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("nums")
    private String nums;

    /**
     * This is text, not a number or duration type. Any conversion is left to the caller, and a
     * missing key yields null.
     */
    @SerializedName("total_time")
    private String totalTime;

    @SerializedName("learn_status")
    private String learnStatus;


    public String getMasterChannelTitle() {
        return masterChannelTitle;
    }

    public void setMasterChannelTitle(String masterChannelTitle) {
        this.masterChannelTitle = masterChannelTitle;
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
}
