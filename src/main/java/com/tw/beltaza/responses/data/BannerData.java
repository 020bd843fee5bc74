/*
 * Home banner as Gson reads it from JSON. The image shows what is displayed, and type, id and url
 * together say what a tap opens. All values are kept as received strings.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * A home banner: image, and what a tap opens (type web/course/course-set/series, id, url).
 */
public class BannerData {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image_url")
    private String image_url;
    /**
     * Kept as a raw string, so callers compare it against the literal type names.
     */
    @SerializedName("type")
    private String type;
    /**
     * Used when the type points to a web page; for the other types, id selects the target.
     */
    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
