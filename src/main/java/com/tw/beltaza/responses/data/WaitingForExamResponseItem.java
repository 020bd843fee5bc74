/*
 * Gson model of one page of units waiting for an exam. objects becomes the unit list and total
 * stays a string. Both are null when the JSON omits them, so callers check before use.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of units waiting for their exam.
 */
public class WaitingForExamResponseItem {

    @SerializedName("objects")
    private List<WaitingForExamResponseItemObject> objects;
    @SerializedName("total")
    private String total;

    public List<WaitingForExamResponseItemObject> getObjects() {
        return objects;
    }

    public void setObjects(List<WaitingForExamResponseItemObject> objects) {
        this.objects = objects;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
