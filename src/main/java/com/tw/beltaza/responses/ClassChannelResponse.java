/*
 * Gson fills items from the JSON "items" array on top of the shared success, code and msg; items
 * stays null when the array is absent.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of class/{id}/channel: the channels of a class per product.
 */
public class ClassChannelResponse extends BaseResponses {

    @SerializedName("items")
    private List<ClassChannelItemsItem> items;

    public List<ClassChannelItemsItem> getItems() {
        return items;
    }

    public void setItems(List<ClassChannelItemsItem> items) {
        this.items = items;
    }
}
