/*
 * Gson deserializes the JSON "items" array into a list of StudentFavoriteCourseItem. getItems
 * yields null when the reply carried no such key.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.StudentFavoriteCourseItem;

import java.util.List;

public class StudentFavoriteCourseResponses extends BaseResponses{
    @SerializedName("items")
    private List<StudentFavoriteCourseItem> items = null;

    public List<StudentFavoriteCourseItem> getItems() {
        return items;
    }

    public void setItems(
            List<StudentFavoriteCourseItem> items) {
        this.items = items;
    }
}
