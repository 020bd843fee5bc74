/*
 * Gson fills items from the JSON "items" array alongside the shared envelope fields; items is null
 * when the answer has no such array.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.ClassObjectData;
import java.util.List;

/**
 * Answer of the class object list: the eight competency areas.
 */
public class ClassObjectListResponses extends BaseResponses {

    @SerializedName("items")
    private List<ClassObjectData> items;

    public List<ClassObjectData> getItems() {
        return items;
    }

    public void setItems(List<ClassObjectData> items) {
        this.items = items;
    }
}
