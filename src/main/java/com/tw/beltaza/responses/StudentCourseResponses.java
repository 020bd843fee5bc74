/*
 * Holds the "items" array as a list of StudentCourseItemData. The setter for that list is named
 * setObject, while the getter is getItems.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.StudentCourseItemData;

import java.util.List;

public class StudentCourseResponses extends BaseResponses {
    @SerializedName("items")
    private List<StudentCourseItemData> items = null;

    public List<StudentCourseItemData> getItems() {
        return items;
    }

    public void setObject(List<StudentCourseItemData> items) {
        this.items = items;
    }
}
