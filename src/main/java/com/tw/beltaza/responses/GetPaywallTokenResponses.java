/*
 * Gson reads the token answer as the envelope plus Item entries; callers take the token from an
 * Item, and the token is null when the key is absent.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of cw/paywall/token.
 */
public class GetPaywallTokenResponses extends BaseResponses {

    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * The paywall token.
     */
    public static class Item {

        @SerializedName("token")
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
