/*
 * Gson response model for "items" as EsgItem entries, null when the key is absent.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.EsgItem;

import java.util.List;

public class EsgListResponse extends BaseResponses {
    @SerializedName("items")
    private List<EsgItem> items = null;

    public List<EsgItem> getItems() {
        return items;
    }

    public void setItems(List<EsgItem> items) {
        this.items = items;
    }

    /**
     * The label printed is EsgListResponses, which differs from the class name.
     */
    @Override
    public String toString() {
        return "EsgListResponses{" +
                "items=" + items +
                '}';
    }
}
