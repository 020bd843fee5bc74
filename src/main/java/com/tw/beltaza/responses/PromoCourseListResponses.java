/*
 * Promotion list answer: BaseResponses supplies the shared envelope fields, and items carries the
 * promotions, each with its blocks of units.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.PromoteCourseItem;
import java.util.List;

/**
 * Answer of promo-course/{id}/course/list: the promotion with its blocks of units.
 */
public class PromoCourseListResponses extends BaseResponses {

    /**
     * Gson leaves this null when the answer has no items key.
     */
    @SerializedName("items")
    private List<PromoteCourseItem> items;

    public List<PromoteCourseItem> getItems() {
        return items;
    }

    public void setItems(List<PromoteCourseItem> items) {
        this.items = items;
    }
}
