/*
 * Gson response model whose "items" JSON array is read into TestEndItem entries; the list stays
 * null when the key is absent.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.TestEndItem;

import java.util.List;

public class EsgCourseResponse extends BaseResponses {

    @SerializedName("items")
    private List<TestEndItem> items;

    public List<TestEndItem> getItems() {
        return items;
    }

    public void setItems(List<TestEndItem> items) {
        this.items = items;
    }

}
