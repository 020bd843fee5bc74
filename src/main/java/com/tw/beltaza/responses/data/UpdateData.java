/*
 * Gson model whose only value is the android key, kept as a string. It is null when the key is
 * missing.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * Latest app versions (force_update).
 */
public class UpdateData {

    @SerializedName("android")
    private String android;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }
}
