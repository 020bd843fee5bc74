/*
 * Gson model of the waiting-for-exam answer. The items array becomes a list of pages, alongside
 * whatever fields BaseResponses maps.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.BaseResponses;
import java.util.List;

/**
 * Answer of progress/waiting-for-exam.
 */
public class WaitingForExamResponse extends BaseResponses {

    @SerializedName("items")
    private List<WaitingForExamResponseItem> items;

    public List<WaitingForExamResponseItem> getItems() {
        return items;
    }

    public void setItems(List<WaitingForExamResponseItem> items) {
        this.items = items;
    }
}
