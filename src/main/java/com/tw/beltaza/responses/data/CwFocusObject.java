/*
 * Focus article card with a title, a cover image and a creation time, each read by Gson as a
 * string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * A focus article.
 */
public class CwFocusObject {

    @SerializedName("title")
    private String title;
    /**
     * Filled from the JSON key image_url.
     */
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * Filled from created_at and kept as text; no date parsing happens here.
     */
    @SerializedName("created_at")
    private String createdAt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
