package com.tw.beltaza.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 文件描述：CwPodcast
 */

public class ClassChannelCwPodcast {
    /**
     * Shared shape of a channel list, also used by the Beltaza and Mastercheers wrappers.
     * Null when absent.
     */
    @SerializedName("channel_list")
    @Expose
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
                "CwPodcast{" +
                        "channel_list = '" + channelList + '\'' +
                        "}";
    }
}
