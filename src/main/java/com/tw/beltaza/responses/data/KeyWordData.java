/*
 * Hot search words as Gson reads them: a plain list of strings in the order received.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Hot search words.
 */
public class KeyWordData {

    @SerializedName("keywords")
    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }
}
