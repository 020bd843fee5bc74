/*
 * Maps the JSON "items" array onto a list of SubChannelItemData. getItems returns null when the
 * reply omitted the key.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.SubChannelItemData;

import java.util.List;

public class SubChannelResponses extends BaseResponses {
    @SerializedName("items")
    private List<SubChannelItemData> items = null;

    public List<SubChannelItemData> getItems() {
        return items;
    }

    public void setItems(List<SubChannelItemData> items) {
        this.items = items;
    }
}
