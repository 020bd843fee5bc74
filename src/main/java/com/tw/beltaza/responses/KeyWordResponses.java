/*
 * Gson maps the JSON "items" array onto a list of KeyWordData. getItems returns null whenever the
 * reply omitted that key.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.KeyWordData;

import java.util.List;

public class KeyWordResponses extends BaseResponses{
    @SerializedName("items")
    private List<KeyWordData> items = null;

    public List<KeyWordData> getItems() {
        return items;
    }

    public void setItems(List<KeyWordData> items) {
        this.items = items;
    }
}
