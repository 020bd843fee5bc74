/*
 * Named block inside a promotion, grouping the units that are listed under its heading.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A named block of units inside a promotion.
 */
public class BlockData {

    @SerializedName("name")
    private String name;
    /**
     * Units in display order as received; null when the key is absent.
     */
    @SerializedName("items")
    private List<CourseListObject> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CourseListObject> getItems() {
        return items;
    }

    public void setItems(List<CourseListObject> items) {
        this.items = items;
    }
}
