/*
 * Describes one entry of the home response's rank_course_sets list: master channel title, id,
 * title, image, nums, total time, learn status and type tags. Gson binds each one from JSON, and
 * no checks are applied.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankCourseSetData {
    @SerializedName("master_channel_title")
    private String masterChannelTitle;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * Text, not a number, so any arithmetic or ordering on it needs parsing first, and it is null
     * when absent.
     */
    @SerializedName("nums")
    private String nums;
    @SerializedName("total_time")
    private String totalTime;
    @SerializedName("learn_status")
    private String learnStatus;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("type")
    private List<String> type = null;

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

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    /**
     * Wraps the string fields in quotes, so a missing field shows as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "RankCourseSetData{" +
                "masterChannelTitle='" + masterChannelTitle + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", nums='" + nums + '\'' +
                ", totalTime='" + totalTime + '\'' +
                ", learnStatus='" + learnStatus + '\'' +
                ", type=" + type +
                '}';
    }
}
