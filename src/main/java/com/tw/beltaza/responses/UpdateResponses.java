/*
 * Gson reads the reply's "items" array into a list of UpdateData. The list is null whenever that
 * key is absent.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.UpdateData;

import java.util.List;

public class UpdateResponses extends BaseResponses {
    @SerializedName("items")
    private List<UpdateData> items = null;

    public List<UpdateData> getItems() {
        return items;
    }

    public void setItems(List<UpdateData> items) {
        this.items = items;
    }
}
