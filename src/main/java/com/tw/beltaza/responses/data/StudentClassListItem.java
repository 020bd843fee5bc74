/*
 * One page of the member's classes: the StudentClassListData entries and the total across all
 * pages, as a string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of the member's classes (tasks).
 */
public class StudentClassListItem {

    @SerializedName("objects")
    private List<StudentClassListData> objects;
    @SerializedName("total")
    private String total;

    public List<StudentClassListData> getObjects() {
        return objects;
    }

    public void setObjects(List<StudentClassListData> objects) {
        this.objects = objects;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
