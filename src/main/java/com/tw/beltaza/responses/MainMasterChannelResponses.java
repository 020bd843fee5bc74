/*
 * Gson deserializes the "items" array into a list of MainMasterChannelItemData. Callers read that
 * list through getItems.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.MainMasterChannelItemData;

import java.util.List;

public class MainMasterChannelResponses extends BaseResponses {
    @SerializedName("items")
    private List<MainMasterChannelItemData> items = null;

    public List<MainMasterChannelItemData> getItems() {
        return items;
    }

    public void setItems(List<MainMasterChannelItemData> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Uses the list's own string form, so each entry prints through its element toString,
        // giving for example items=[a, b] or items=null.
        return "MainMasterChannelResponses{" +
                "items=" + items +
                '}';
    }
}
