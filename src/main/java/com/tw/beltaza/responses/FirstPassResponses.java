/*
 * Gson binds the reply's JSON "items" array to a list of FirstPassData, stored in a field named
 * object. It is read through getObject and replaced through setObject.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.FirstPassData;

import java.util.List;

public class FirstPassResponses extends BaseResponses {
    @SerializedName("items")
    private List<FirstPassData> object = null;

    public List<FirstPassData> getObject() {
        return object;
    }

    public void setObject(
            List<FirstPassData> object) {
        this.object = object;
    }

}
