/*
 * One page of favourite podcasts: the entries on this page plus the total across all pages, as a
 * string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of favourite podcasts.
 */
public class CwPodcastFavoriteItem {

    /**
     * Null when the answer omits the key.
     */
    @SerializedName("objects")
    private List<CwPodcastFavoriteItemObject> objects;
    @SerializedName("total")
    private String total;

    public List<CwPodcastFavoriteItemObject> getObjects() {
        return objects;
    }

    public void setObjects(List<CwPodcastFavoriteItemObject> objects) {
        this.objects = objects;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
