/*
 * Parses a paged podcast list. The envelope's items hold Item pages, and each page carries its
 * podcast objects plus a total; callers take the page from items and the podcasts from its
 * objects.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.CwPodcastStudentListenedItemObject;
import java.util.List;

/**
 * Answer of the podcast progress lists (listened, waiting for questionnaire, certificate received).
 */
public class CwPodcastStudentListenedResponse extends BaseResponses {

    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * One page of podcasts.
     */
    public static class Item {

        /**
         * Stays null when the page has no "objects" key, which is different from an empty list.
         */
        @SerializedName("objects")
        private List<CwPodcastStudentListenedItemObject> objects;
        /**
         * Kept as the raw string from JSON, so callers must parse it before using it as a number.
         */
        @SerializedName("total")
        private String total;

        public List<CwPodcastStudentListenedItemObject> getObjects() {
            return objects;
        }

        public void setObjects(List<CwPodcastStudentListenedItemObject> objects) {
            this.objects = objects;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
