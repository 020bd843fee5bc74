/*
 * Search answer: BaseResponses supplies the shared envelope fields, items holds result pages, and
 * each Item pairs the matching course sets with a total count.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.MainMasterChannelObjectData;
import java.util.List;

/**
 * Answer of the course search: matching course sets and their total.
 */
public class SearchResultResponses extends BaseResponses {

    /**
     * Gson leaves this null when the key is missing, so check it before taking the first page.
     */
    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * One page of results.
     */
    public static class Item {

        /**
         * The field is named object, but it is filled from the JSON key "objects".
         */
        @SerializedName("objects")
        private List<MainMasterChannelObjectData> object;
        /**
         * The count arrives as a String; a caller needing a number has to parse it.
         */
        @SerializedName("total")
        private String total;

        public List<MainMasterChannelObjectData> getObject() {
            return object;
        }

        public void setObject(List<MainMasterChannelObjectData> object) {
            this.object = object;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
