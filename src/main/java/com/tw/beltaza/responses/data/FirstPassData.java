/*
 * One page of units passed at the first try: the entries are TestEndData records, and total counts
 * across all pages as a string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of units passed at the first try.
 */
public class FirstPassData {

    @SerializedName("objects")
    private List<TestEndData> objects;
    @SerializedName("total")
    private String total;

    public List<TestEndData> getObjects() {
        return objects;
    }

    public void setObjects(List<TestEndData> objects) {
        this.objects = objects;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
