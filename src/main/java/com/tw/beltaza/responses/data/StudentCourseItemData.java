/*
 * One page of a class's units: the CourseListObject entries and the total across all pages, as a
 * string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of units of a class.
 */
public class StudentCourseItemData {

    /**
     * Named object, but filled from the JSON key "objects".
     */
    @SerializedName("objects")
    private List<CourseListObject> object;
    @SerializedName("total")
    private String total;

    public List<CourseListObject> getObject() {
        return object;
    }

    public void setObject(List<CourseListObject> object) {
        this.object = object;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
