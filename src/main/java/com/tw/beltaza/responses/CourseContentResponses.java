/*
 * Gson response model that reads the "items" JSON array into CourseContentItem entries. The list
 * stays null when the key is absent, and toString prints it for inspection.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.CourseContentItem;

import java.util.List;

public class CourseContentResponses extends BaseResponses {
    @SerializedName("items")
    private List<CourseContentItem> items = null;

    public List<CourseContentItem> getItems() {
        return items;
    }

    public void setItems(List<CourseContentItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "CourseContentResponses{" +
                "items=" + items +
                '}';
    }
}
