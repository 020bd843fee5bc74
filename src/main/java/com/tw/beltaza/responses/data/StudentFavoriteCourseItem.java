/*
 * One page of favourite course sets: the NewCourseData entries and the total across all pages, as
 * a string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of favourite course sets.
 */
public class StudentFavoriteCourseItem {

    @SerializedName("objects")
    private List<NewCourseData> objects;
    @SerializedName("total")
    private String total;

    public List<NewCourseData> getObjects() {
        return objects;
    }

    public void setObjects(List<NewCourseData> objects) {
        this.objects = objects;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
