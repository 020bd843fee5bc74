/*
 * Gson response model for "items" as CourseTestItemData entries, marked Serializable. Java
 * serialization then also needs CourseTestItemData to be serializable. The list stays null when
 * the key is absent.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.CourseTestItemData;

import java.io.Serializable;
import java.util.List;

public class CourseTestResponses extends BaseResponses implements Serializable {
    @SerializedName("items")
    private List<CourseTestItemData> items = null;

    public List<CourseTestItemData> getItems() {
        return items;
    }

    public void setItems(List<CourseTestItemData> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "CourseTestResponses{" +
                "items=" + items +
                '}';
    }
}
