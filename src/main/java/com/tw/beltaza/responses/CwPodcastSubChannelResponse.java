/*
 * Gson response model that reads the "items" JSON array into CwPodcastSubChannelItem entries. The
 * list has no initializer, so it stays null when the key is absent, and toString prints it.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.CwPodcastSubChannelItem;

import java.util.List;

/**
 * CwPodcast 子频道数据响应实体类
 */

public class CwPodcastSubChannelResponse extends BaseResponses  {
    @SerializedName("items")
    private List<CwPodcastSubChannelItem> items;

    public void setItems(List<CwPodcastSubChannelItem> items) {
        this.items = items;
    }

    public List<CwPodcastSubChannelItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "CwPodcastSubChannelResponse{" +
                "items=" + items +
                '}';
    }
}
