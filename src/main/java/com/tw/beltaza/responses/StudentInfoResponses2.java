/*
 * Here the JSON "items" value is bound to one StudentInfoItem2 object, not a list. An array
 * arriving under that key would not fit this field type.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.StudentInfoItem2;

public class StudentInfoResponses2 extends BaseResponses {
    @SerializedName("items")
    private StudentInfoItem2 items = null;

    public StudentInfoItem2 getItems() {
        return items;
    }

    public void setItems(StudentInfoItem2 items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "StudentInfoResponses{" +
                "items=" + items +
                '}';
    }
}
