/*
 * Gson model for one channel entry. It pairs a sub channel's numeric id and name with its master
 * channel's name and an allow_link value kept as a string. The no-argument constructor lets Gson
 * create an empty instance, and the four-argument one lets code build entries directly.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;

/**
 * 文件描述：频道数据item
 */

public class ClassChannelListItem {
    /**
     * Kept as the raw JSON string, and its values are not checked here.
     */
    @SerializedName("allow_link")
    private String allowLink;

    @SerializedName("sub_channel_name")
    private String subChannelName;

    /**
     * A primitive, so a missing sub_channel_id leaves it at 0 instead of null.
     */
    @SerializedName("sub_channel_id")
    private int subChannelId;

    @SerializedName("master_channel_name")
    private String masterChannelName;


    public ClassChannelListItem() {
    }

    public ClassChannelListItem(String allowLink, String subChannelName, int subChannelId, String masterChannelName) {
        this.allowLink = allowLink;
        this.subChannelName = subChannelName;
        this.subChannelId = subChannelId;
        this.masterChannelName = masterChannelName;
    }

    public void setAllowLink(String allowLink) {
        this.allowLink = allowLink;
    }

    public String getAllowLink() {
        return allowLink;
    }

    public void setSubChannelName(String subChannelName) {
        this.subChannelName = subChannelName;
    }

    public String getSubChannelName() {
        return subChannelName;
    }

    public void setSubChannelId(int subChannelId) {
        this.subChannelId = subChannelId;
    }

    public int getSubChannelId() {
        return subChannelId;
    }

    public String getMasterChannelName() {
        return masterChannelName;
    }

    public void setMasterChannelName(String masterChannelName) {
        this.masterChannelName = masterChannelName;
    }

    /**
     * Wraps every field in quotes, the numeric id included.
     */
    @Override
    public String toString() {
        return
                "ClassChannelListItem{" +
                        "allow_link = '" + allowLink + '\'' +
                        ",sub_channel_name = '" + subChannelName + '\'' +
                        ",sub_channel_id = '" + subChannelId + '\'' +
                        ",master_channel_name = '" + masterChannelName + '\'' +
                        "}";
    }
}
