/*
 * Gson binds the "items" array to a list of StudentProgressLearnItem. Callers get the same list
 * object that was set or deserialized.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.StudentProgressLearnItem;

import java.util.List;

public class StudentProgressLearnResponses extends BaseResponses {
    @SerializedName("items")
    private List<StudentProgressLearnItem> items = null;

    public List<StudentProgressLearnItem> getItems() {
        return items;
    }

    public void setItems(List<StudentProgressLearnItem> items) {
        this.items = items;
    }
}
