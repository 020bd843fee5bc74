package com.tw.beltaza.util;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of starting a playback session.
 */
public class StartSessionResponse {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
