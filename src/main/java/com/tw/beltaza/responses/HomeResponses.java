/*
 * Gson fills a list of HomeItemData from the "items" key, beside whatever BaseResponses declares.
 * The list stays null if the JSON lacks that key, and toString then prints items=null.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.HomeItemData;

import java.util.List;

public class HomeResponses extends BaseResponses {
    @SerializedName("items")
    private List<HomeItemData> items = null;

    public List<HomeItemData> getItems() {
        return items;
    }

    public void setItems(
            List<HomeItemData> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "HomeResponses{" +
                "items=" + items +
                '}';
    }
}
