/*
 * Gson model for one page of a progress list. The objects array becomes the course-set list and
 * total stays a string as sent. Keys absent from the JSON leave their field null.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of course sets of a progress list.
 */
public class StudentProgressCompleteItem {

    @SerializedName("objects")
    private List<NewCourseData> object;
    @SerializedName("total")
    private String total;

    public List<NewCourseData> getObject() {
        return object;
    }

    public void setObject(List<NewCourseData> object) {
        this.object = object;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
