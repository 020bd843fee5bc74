/*
 * Gson model of one tested unit. Every value, including first_exam_time and allow_link, arrives
 * and stays a plain string with no parsing or checks, so callers compare or convert them
 * themselves. An absent key leaves its field null.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * A tested unit: status, first exam time and whether it may still be opened.
 */
public class TestEndData {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("status")
    private String status;
    /**
     * Kept as the raw string the server sends, since no date parsing happens here. Null means the
     * key was absent.
     */
    @SerializedName("first_exam_time")
    private String first_exam_time;
    @SerializedName("allow_link")
    private String allow_link;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFirst_exam_time() {
        return first_exam_time;
    }

    public void setFirst_exam_time(String first_exam_time) {
        this.first_exam_time = first_exam_time;
    }

    public String getAllow_link() {
        return allow_link;
    }

    public void setAllow_link(String allow_link) {
        this.allow_link = allow_link;
    }
}
