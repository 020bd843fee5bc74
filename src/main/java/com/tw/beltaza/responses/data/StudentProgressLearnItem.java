/*
 * Gson model for one page of course sets in progress, shaped like the completed list. objects maps
 * to the list and total is kept as a string. Missing keys stay null.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of course sets being learnt.
 */
public class StudentProgressLearnItem {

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
