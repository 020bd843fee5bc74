package com.tw.beltaza.util;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the playback token call: the content to play.
 */
public class PlaybackTokenRequest {

    @SerializedName("resource_id")
    private String resourceId;
    @SerializedName("resource_type")
    private String resourceType;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
