/*
 * Gson fills items from the "items" array on top of the shared envelope fields; the list stays
 * null when the answer has no such array.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.CwPodcastItem;
import java.util.List;

/**
 * Answer of podcasts/{id}: one podcast episode.
 */
public class CwPodcastCourseResponse extends BaseResponses {

    @SerializedName("items")
    private List<CwPodcastItem> items;

    public List<CwPodcastItem> getItems() {
        return items;
    }

    public void setItems(List<CwPodcastItem> items) {
        this.items = items;
    }
}
