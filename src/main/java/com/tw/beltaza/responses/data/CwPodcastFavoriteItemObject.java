/*
 * Favourite podcast entry holding an id, a title and a total time, all as received strings.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * A favourite podcast.
 */
public class CwPodcastFavoriteItemObject {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * Filled from total_time as text; any number or duration format has to be parsed by callers.
     */
    @SerializedName("total_time")
    private String totalTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
