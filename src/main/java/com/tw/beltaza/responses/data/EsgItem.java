/*
 * One page of ESG course sets: the entries on this page and the overall total, which arrives as a
 * string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of ESG course sets.
 */
public class EsgItem {

    /**
     * Null when the answer omits the key.
     */
    @SerializedName("objects")
    private List<EsgObject> objects;
    @SerializedName("total")
    private String total;

    public List<EsgObject> getObjects() {
        return objects;
    }

    public void setObjects(List<EsgObject> objects) {
        this.objects = objects;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
