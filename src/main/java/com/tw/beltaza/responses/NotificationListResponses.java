/*
 * Gson reads a notification page as the envelope plus Item entries. Each Item carries the
 * notification objects and a total kept as text, and missing keys leave their fields null.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.NotificationObject;
import java.util.List;

/**
 * Answer of notification/list: one page of notifications.
 */
public class NotificationListResponses extends BaseResponses {

    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * One page: the notifications and their total count.
     */
    public static class Item {

        @SerializedName("objects")
        private List<NotificationObject> objects;
        /**
         * The total arrives as a string, so callers parse it to compare it with how many objects
         * have loaded.
         */
        @SerializedName("total")
        private String total;

        public List<NotificationObject> getObjects() {
            return objects;
        }

        public void setObjects(List<NotificationObject> objects) {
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
