/*
 * Gson response model for "items" as CourseListObject entries, marked Serializable. Serializing it
 * also requires its elements and BaseResponses' fields to be serializable.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.CourseListObject;

import java.io.Serializable;
import java.util.List;

public class CourseListResponses extends BaseResponses implements Serializable {

    @SerializedName("items")
    private List<CourseListObject> items = null;

    public List<CourseListObject> getItems() {
        return items;
    }

    public void setItems(List<CourseListObject> items) {
        this.items = items;
    }
}
