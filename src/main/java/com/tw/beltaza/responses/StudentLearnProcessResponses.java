/*
 * Gson reads the "items" array into a list of StudentLearnProcessItem, alongside the BaseResponses
 * fields.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.StudentLearnProcessItem;

import java.util.List;

public class StudentLearnProcessResponses extends BaseResponses{
    @SerializedName("items")
    private List<StudentLearnProcessItem> items = null;

    public List<StudentLearnProcessItem> getItems() {
        return items;
    }

    public void setItems(List<StudentLearnProcessItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so each entry appears via
        // StudentLearnProcessItem's toString.
        return "StudentLearnProcessResponses{" +
                "items=" + items +
                '}';
    }
}
