/*
 * Describes one entry of the home response's progress_list, with master channel title, id, title,
 * image, nums, total time, learn status and type tags bound from JSON by Gson. Its fields and keys
 * match RankCourseSetData one for one; the two differ only in the class name that toString prints.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgressListData {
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
     * A duration kept as text in whatever format the JSON carries; nothing converts it here.
     */
    @SerializedName("total_time")
    private String totalTime;
    /**
     * Any check on this value is a string comparison, since the class enforces no set of allowed
     * values.
     */
    @SerializedName("learn_status")
    private String learnStatus;
    /**
     * Null when the key is absent, while an empty JSON array gives an empty list instead, so both
     * cases need handling.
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
     * Wraps the string fields in quotes and prints the type list through the list's own toString.
     */
    @Override
    public String toString() {
        return "ProgressListData{" +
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
