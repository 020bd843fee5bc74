/*
 * Maps the JSON "items" array to a list of StudentClassItem on top of the BaseResponses fields.
 * The list is null when absent.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.StudentClassItem;

import java.util.List;

public class StudentClassResponses extends BaseResponses {
    @SerializedName("items")
    private List<StudentClassItem> items = null;

    public List<StudentClassItem> getItems() {
        return items;
    }

    public void setItems(List<StudentClassItem> items) {
        this.items = items;
    }
}
