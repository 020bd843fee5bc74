/*
 * Gson model for one page of tested units. objects becomes the TestEndData list, while total and
 * total_time remain unparsed strings. A caller that needs numbers must convert them and handle
 * null or malformed values.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of tested units with their total time.
 */
public class TestEndItem {

    @SerializedName("objects")
    private List<TestEndData> objects;
    @SerializedName("total")
    private String total;
    @SerializedName("total_time")
    private String total_time;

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

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }
}
