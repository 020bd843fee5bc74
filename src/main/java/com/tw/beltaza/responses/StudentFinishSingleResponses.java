/*
 * Gson fills a list of StudentFavoriteItem from "items". This is the same element type as
 * StudentFavoriteSingleResponses, but this class does not implement Serializable.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.StudentFavoriteItem;

import java.util.List;

public class StudentFinishSingleResponses extends BaseResponses{
    @SerializedName("items")
    private List<StudentFavoriteItem> items = null;

    public List<StudentFavoriteItem> getItems() {
        return items;
    }

    public void setItems(
            List<StudentFavoriteItem> items) {
        this.items = items;
    }
}
