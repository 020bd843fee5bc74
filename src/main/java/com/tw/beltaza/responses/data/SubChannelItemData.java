/*
 * Holds one master channel and its list of sub-channels as Gson reads them from JSON, plus a
 * header flag that the annotated keys do not cover.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubChannelItemData {


    @SerializedName("master_channel_id")
    private String masterChannelId;

    @SerializedName("master_channel_title")
    private String masterChannelTitle;

    /**
     * This field has no annotation, so Gson matches it only by the key "header". When that key is
     * absent it stays false, and setHeader is how an entry gets marked after parsing.
     */
    private boolean header;

    @SerializedName("sub_channels")
    private List<SubChannelData> subChannels = null;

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

    public List<SubChannelData> getSubChannels() {
        return subChannels;
    }

    public void setSubChannels(List<SubChannelData> subChannels) {
        this.subChannels = subChannels;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
