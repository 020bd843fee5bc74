/*
 * Gson reads the "items" array into a list of LoginItem, kept with the fields inherited from
 * BaseResponses. The list stays null when the key is absent.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.LoginItem;

import java.util.List;

public class LoginResponses extends BaseResponses {
    @SerializedName("items")
    private List<LoginItem> items = null;

    public List<LoginItem> getItems() {
        return items;
    }

    public void setItems(List<LoginItem> items) {
        this.items = items;
    }
}
