/*
 * Gson response model that reads the "items" JSON array into CwPodcastFavoriteItem entries. The
 * list has no initializer and stays null when the key is absent, and toString prints the list.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.CwPodcastFavoriteItem;

import java.util.List;

/**
 * CwPodcast  我的收藏响应实体类
 */

public class CwPodcastFavoriteResponses extends BaseResponses {
    @SerializedName("items")
    private List<CwPodcastFavoriteItem> items;

    public void setItems(List<CwPodcastFavoriteItem> items) {
        this.items = items;
    }

    public List<CwPodcastFavoriteItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "CwPodcastFavoriteResponses{" +
                "items=" + items +
                '}';
    }
}
