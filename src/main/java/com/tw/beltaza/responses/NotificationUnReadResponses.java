/*
 * Gson reads the unread answer as the envelope plus Item entries, with the count kept as text.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of notification/unread: the count of unread notifications ("0" = all read).
 */
public class NotificationUnReadResponses extends BaseResponses {

    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * The unread count.
     */
    public static class Item {

        /**
         * The count is a string; comparing it with "0" tells whether any notifications are unread.
         */
        @SerializedName("total")
        private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
