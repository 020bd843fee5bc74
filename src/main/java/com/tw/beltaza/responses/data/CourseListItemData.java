/*
 * Holds the list Gson reads from the JSON key objects, exposed as getObject; it stays null if the
 * key is missing.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseListItemData {

    @SerializedName("objects")
    private List<CourseListObject> object = null;

    public List<CourseListObject> getObject() {
        return object;
    }

    public void setObject(List<CourseListObject> item) {
        this.object = item;
    }
}
