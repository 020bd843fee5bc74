/*
 * Holds the access and refresh token pair that Gson reads from a token answer; both are plain
 * strings, kept as received.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * Tokens from oauth/user/token and oauth/refresh/token.
 */
public class AccessTokenItems {

    /**
     * Sent with later calls; replaced when a refresh answer is parsed into a new instance.
     */
    @SerializedName("access_token")
    private String access_token;
    /**
     * Traded for a new access token.
     */
    @SerializedName("refresh_token")
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
