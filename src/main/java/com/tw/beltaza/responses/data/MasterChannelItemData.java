/*
 * Groups master channels under one main channel. It holds the main channel's id and title and the
 * master_channels list from JSON, plus a header flag that has no key annotation.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike its sibling classes, this class does not override toString, so logging an instance prints
 * only the class name and hash code.
 */
public class MasterChannelItemData {
    @SerializedName("main_channel_id")
    private String main_channel_id;
    @SerializedName("main_channel_title")
    private String main_channel_title;
    /**
     * Null when master_channels is absent from the JSON.
     */
    @SerializedName("master_channels")
    private List<MasterChannelData> masterChannels = null;
    /**
     * A primitive boolean, so it reads false until setHeader(true) is called or Gson finds a key
     * matching the bare field name.
     */
    private boolean header;

    public String getMain_channel_id() {
        return main_channel_id;
    }

    public void setMain_channel_id(String main_channel_id) {
        this.main_channel_id = main_channel_id;
    }

    public String getMain_channel_title() {
        return main_channel_title;
    }

    public void setMain_channel_title(String main_channel_title) {
        this.main_channel_title = main_channel_title;
    }

    public List<MasterChannelData> getMasterChannels() {
        return masterChannels;
    }

    public void setMasterChannels(List<MasterChannelData> masterChannels) {
        this.masterChannels = masterChannels;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
