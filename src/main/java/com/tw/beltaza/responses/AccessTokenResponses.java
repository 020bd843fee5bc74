/*
 * Gson response model that reads the "items" JSON array into AccessTokenItems entries, alongside
 * the fields inherited from BaseResponses.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.AccessTokenItems;

import java.util.List;

public class AccessTokenResponses extends BaseResponses {
    @SerializedName("items")
    private List<AccessTokenItems> items = null;

    public List<AccessTokenItems> getItems() {
        return items;
    }

    public void setItems(List<AccessTokenItems> items) {
        this.items = items;
    }

}
