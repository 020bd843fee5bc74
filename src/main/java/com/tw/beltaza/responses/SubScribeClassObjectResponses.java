/*
 * Gson fills a list of SubScribeClassObjectItem from the "items" array. The setter's parameter is
 * named object, but it assigns the items field.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.SubScribeClassObjectItem;

import java.util.List;

public class SubScribeClassObjectResponses extends BaseResponses {

    @SerializedName("items")
    private List<SubScribeClassObjectItem> items = null;

    public List<SubScribeClassObjectItem> getItems() {
        return items;
    }

    public void setItems(
            List<SubScribeClassObjectItem> object) {
        this.items = object;
    }
}
