/*
 * Carries the one token string Gson reads from the playback token answer; it stays null when that
 * key is absent.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the playback token call of the video platform.
 */
public class PlaybackTokenResponse {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
