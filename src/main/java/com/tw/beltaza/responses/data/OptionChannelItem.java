/*
 * One page of optional course sets: the entries on this page and the total across all pages, as a
 * string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of optional course sets.
 */
public class OptionChannelItem {

    @SerializedName("objects")
    private List<OptionChannelItemObject> objects;
    @SerializedName("total")
    private String total;

    public List<OptionChannelItemObject> getObjects() {
        return objects;
    }

    public void setObjects(List<OptionChannelItemObject> objects) {
        this.objects = objects;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
