/*
 * One page of a class's course sets: the StudentClassData entries and the total across all pages,
 * as a string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of course sets of a class.
 */
public class StudentClassItem {

    @SerializedName("objects")
    private List<StudentClassData> objects;
    @SerializedName("total")
    private String total;

    public List<StudentClassData> getObjects() {
        return objects;
    }

    public void setObjects(List<StudentClassData> objects) {
        this.objects = objects;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
