/*
 * Gson response model for "items" as CwFocusItems entries.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.CwFocusItems;

import java.util.ArrayList;
import java.util.List;

/**
 * cw焦点的实体封装类
 */
public class CwFocusResponses extends BaseResponses {
    /**
     * Starts as an empty list, so getItems returns an empty list rather than null when the JSON
     * has no items key.
     */
    @SerializedName("items")
    private List<CwFocusItems> items =new ArrayList<>();

    public List<CwFocusItems> getItems() {
        return items;
    }

    public void setItems(List<CwFocusItems> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "CwFocusResponses{" +
                "items=" + items +
                '}';
    }
}
