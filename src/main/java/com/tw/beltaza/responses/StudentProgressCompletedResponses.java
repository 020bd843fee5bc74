/*
 * Holds the reply's JSON "items" array as a list of StudentProgressCompleteItem. The list is null
 * if the key never appeared.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.StudentProgressCompleteItem;

import java.util.List;

public class StudentProgressCompletedResponses extends BaseResponses{

    @SerializedName("items")
    private List<StudentProgressCompleteItem> items = null;

    public List<StudentProgressCompleteItem> getItems() {
        return items;
    }

    public void setItems(List<StudentProgressCompleteItem> items) {
        this.items = items;
    }
}
