/*
 * Gson model for one channel group whose "channel_list" array becomes ClassChannelListItem
 * entries, with no logic of its own. The list stays null when the key is absent, and toString
 * prints it under a Beltaza label.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Beltaza channel group; same channel_list shape as the CwPodcast and Mastercheers groups.
 */
public class ClassChannelBeltaza {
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
                "Beltaza{" +
                        "channel_list = '" + channelList + '\'' +
                        "}";
    }
}
