package com.tw.beltaza.util;

import com.google.gson.annotations.SerializedName;

/**
 * Stream info of a playback session: the manifest to play.
 */
public class GetStreamInfoResponse {

    @SerializedName("manifest_url")
    private String manifestUrl;

    public String getManifestUrl() {
        return manifestUrl;
    }

    public void setManifestUrl(String manifestUrl) {
        this.manifestUrl = manifestUrl;
    }
}
