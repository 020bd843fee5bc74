/*
 * Recommendation answer: BaseResponses supplies the shared envelope fields, and items holds the
 * recommended entries.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.BaseResponses;
import java.util.List;

/**
 * Answer of course-set/{id}/recommend.
 */
public class RecommendCourseResponse extends BaseResponses {

    @SerializedName("items")
    private List<RecommendItem> items;

    public List<RecommendItem> getItems() {
        return items;
    }

    public void setItems(List<RecommendItem> items) {
        this.items = items;
    }
}
