/*
 * Binds the "items" array to a list of StudentFavoriteItem. It is also declared Serializable,
 * which marks instances of this type for Java object serialization.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.StudentFavoriteItem;

import java.io.Serializable;
import java.util.List;

public class StudentFavoriteSingleResponses extends BaseResponses implements Serializable {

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
