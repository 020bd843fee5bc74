/*
 * Podcast entry in the member's progress lists: an id, a title and the last time it was learned,
 * kept as a received string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * A podcast in the member's progress lists.
 */
public class CwPodcastStudentListenedItemObject {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * Filled from last_learn_datetime as text; no date parsing happens here.
     */
    @SerializedName("last_learn_datetime")
    private String lastLearnDatetime;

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

    public String getLastLearnDatetime() {
        return lastLearnDatetime;
    }

    public void setLastLearnDatetime(String lastLearnDatetime) {
        this.lastLearnDatetime = lastLearnDatetime;
    }
}
