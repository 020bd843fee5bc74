/*
 * Gson model for the mastercheers channel group, whose "channel_list" becomes ClassChannelListItem
 * entries and stays null when the key is absent.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassChannelMastercheers {
    @SerializedName("channel_list")
    private List<ClassChannelListItem> channelList;

    public void setChannelList(List<ClassChannelListItem> channelList) {
        this.channelList = channelList;
    }

    public List<ClassChannelListItem> getChannelList() {
        return channelList;
    }

    @Override
    public String toString() {
        return
                "Mastercheers{" +
                        "channel_list = '" + channelList + '\'' +
                        "}";
    }
}
