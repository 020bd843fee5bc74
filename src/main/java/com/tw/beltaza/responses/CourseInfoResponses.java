/*
 * Gson response model that reads the "items" JSON array into CourseInfoItem entries. The list
 * stays null when the key is absent, and toString prints the list.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.CourseInfoItem;

import java.util.List;

public class CourseInfoResponses extends BaseResponses {
    @SerializedName("items")
    private List<CourseInfoItem> items = null;

    public List<CourseInfoItem> getItems() {
        return items;
    }

    public void setItems(List<CourseInfoItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "CourseInfoResponses{" +
                "items=" + items +
                '}';
    }
}
