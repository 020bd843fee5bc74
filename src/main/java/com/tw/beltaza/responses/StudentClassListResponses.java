/*
 * Gson fills a list of StudentClassListItem from the reply's "items" array. The list is exposed
 * unchanged through getItems and setItems.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.StudentClassListItem;

import java.util.List;

public class StudentClassListResponses extends BaseResponses {
    @SerializedName("items")
    private List<StudentClassListItem> items = null;

    public List<StudentClassListItem> getItems() {
        return items;
    }

    public void setItems(List<StudentClassListItem> items) {
        this.items = items;
    }
}
