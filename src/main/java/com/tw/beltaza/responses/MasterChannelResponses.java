/*
 * Gson target whose JSON "items" array becomes a list of MasterChannelItemData. Apart from
 * BaseResponses, the class adds nothing beyond the getter and setter.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.MasterChannelItemData;

import java.util.List;

public class MasterChannelResponses extends BaseResponses{

    @SerializedName("items")
    private List<MasterChannelItemData> items = null;

    public List<MasterChannelItemData> getItems() {
        return items;
    }

    public void setItems(List<MasterChannelItemData> items) {
        this.items = items;
    }
}
