/*
 * Models one master channel entry: its id and title, a nums string, and the objects list of
 * MainMasterChannelObjectData items, all read from JSON by Gson.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainMasterChannelItemData {
    @Expose
    @SerializedName("master_channel_id")
    private String masterChannelId;
    @Expose
    @SerializedName("master_channel_title")
    private String masterChannelTitle;
    /**
     * Kept as text, so any use as a count needs the caller to parse it and to handle null.
     */
    @Expose
    @SerializedName("nums")
    private String nums;
    /**
     * Items in this list have masterChannelId and masterChannelnums fields with no key annotation.
     * Nothing in this class copies master_channel_id or nums down into them.
     */
    @Expose
    @SerializedName("objects")
    private List<MainMasterChannelObjectData> objects = null;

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

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public List<MainMasterChannelObjectData> getObjects() {
        return objects;
    }

    public void setObjects(List<MainMasterChannelObjectData> objects) {
        this.objects = objects;
    }

    @Override
    public String toString() {
        return "MainMasterChannelItemData{" +
                "masterChannelId='" + masterChannelId + '\'' +
                ", masterChannelTitle='" + masterChannelTitle + '\'' +
                ", nums='" + nums + '\'' +
                ", objects=" + objects +
                '}';
    }
}
