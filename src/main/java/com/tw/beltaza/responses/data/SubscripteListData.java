/*
 * Holds one list entry read by Gson from the same seven course-set keys as the recommendation
 * classes. Every value is a string, and nothing is checked.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

public class SubscripteListData {
    /**
     * The annotation string must match the payload key exactly; renaming the Java field alone is
     * safe.
     */
    @SerializedName("master_channel_title")
    private String masterChannelTitle;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * This is text, not a number. Parse it before doing arithmetic, and expect null if the key is
     * missing.
     */
    @SerializedName("nums")
    private String nums;

    @SerializedName("total_time")
    private String totalTime;

    /**
     * This is stored as the raw string; this class defines no fixed set of allowed values.
     */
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
