/*
 * Groups the CwPodcastChannelItemObject entries read from objects under one sub-channel id and
 * title, as Gson maps them from JSON.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CwPodcastChannelItem {

    /**
     * There is no default value, so the list is null when the key is missing; check it before
     * iterating.
     */
    @SerializedName("objects")
    private List<CwPodcastChannelItemObject> objects;

    @SerializedName("sub_channel_id")
    private String subChannelId;

    @SerializedName("sub_channel_title")
    private String subChannelTitle;

    public void setObjects(List<CwPodcastChannelItemObject> objects) {
        this.objects = objects;
    }

    public List<CwPodcastChannelItemObject> getObjects() {
        return objects;
    }

    public void setSubChannelId(String subChannelId) {
        this.subChannelId = subChannelId;
    }

    public String getSubChannelId() {
        return subChannelId;
    }

    public void setSubChannelTitle(String subChannelTitle) {
        this.subChannelTitle = subChannelTitle;
    }

    public String getSubChannelTitle() {
        return subChannelTitle;
    }

    /**
     * Prints the label ItemsItem rather than the class name, so log lines carry that label; each
     * list element is shown through its own toString.
     */
    @Override
    public String toString() {
        return "ItemsItem{" +
                "objects = '" + objects + '\'' +
                ",sub_channel_id = '" + subChannelId + '\'' +
                ",sub_channel_title = '" + subChannelTitle + '\'' +
                "}";
    }
}
