/*
 * Gson response model that reads the "items" JSON array into CwPodcastChannelItem entries. The
 * list has no initializer, so it stays null when the key is absent, and toString prints it.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.CwPodcastChannelItem;

import java.util.List;

/**
 * cwPodcast 全部频道的实体响应类
 */

public class CwPodcastChannelResponse extends BaseResponses  {
    @SerializedName("items")
    private List<CwPodcastChannelItem> items;

    public void setItems(List<CwPodcastChannelItem> items) {
        this.items = items;
    }

    public List<CwPodcastChannelItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "CwPodcastChannelResponse{" +
                "items=" + items +
                '}';
    }
}
