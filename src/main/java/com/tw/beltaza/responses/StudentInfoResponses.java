/*
 * Gson maps the "items" array onto a list of StudentInfoItem. Contrast this with
 * StudentInfoResponses2, which expects "items" to be a single object rather than an array.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.StudentInfoItem;

import java.util.List;

public class StudentInfoResponses extends BaseResponses {
    @SerializedName("items")
    private List<StudentInfoItem> items = null;

    public List<StudentInfoItem> getItems() {
        return items;
    }

    public void setItems(List<StudentInfoItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, so an empty array gives items=[] and a missing
        // key gives items=null.
        return "StudentInfoResponses{" +
                "items=" + items +
                '}';
    }
}
