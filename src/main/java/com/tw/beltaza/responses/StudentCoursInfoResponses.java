/*
 * Gson binds the "items" array to a list of StudentCoursInfoData. Access is through a plain getter
 * and setter, with no copying.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.StudentCoursInfoData;

import java.util.List;

public class StudentCoursInfoResponses extends BaseResponses {
    @SerializedName("items")
    private List<StudentCoursInfoData> items = null;

    public List<StudentCoursInfoData> getItems() {
        return items;
    }

    public void setItems(List<StudentCoursInfoData> items) {
        this.items = items;
    }

}
