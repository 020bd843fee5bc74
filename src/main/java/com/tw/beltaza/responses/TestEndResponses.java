/*
 * Binds the JSON "items" array to a list of TestEndItem held in a field named object. It is
 * accessed via getObject and setObject.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.TestEndItem;

import java.util.List;

public class TestEndResponses extends BaseResponses {

    @SerializedName("items")
    private List<TestEndItem> object = null;

    public List<TestEndItem> getObject() {
        return object;
    }

    public void setObject(List<TestEndItem> object) {
        this.object = object;
    }
}
