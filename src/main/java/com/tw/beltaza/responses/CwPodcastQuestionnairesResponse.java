/*
 * Gson response model for "items" as CwPodcastQuestionnairesItem entries, marked Serializable.
 * Java serialization then also needs those items to be serializable. The list stays null when the
 * key is absent, and toString prints it.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.CwPodcastQuestionnairesItem;

import java.io.Serializable;
import java.util.List;

public class CwPodcastQuestionnairesResponse extends BaseResponses implements Serializable {
    @SerializedName("items")
    private List<CwPodcastQuestionnairesItem> items;

    public void setItems(List<CwPodcastQuestionnairesItem> items) {
        this.items = items;
    }

    public List<CwPodcastQuestionnairesItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "CwPodcastQuestionnairesResponse{" +
                "items=" + items +
                '}';
    }
}
