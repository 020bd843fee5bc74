/*
 * Models one row of a course list read from JSON by Gson, with every value kept as a String. It
 * implements Serializable, and because all twelve fields are strings, instances can go through
 * Java object serialization with no extra work. name is the only field without @SerializedName.
 * Accessors only get and set, and toString prints every field.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseListObject implements Serializable {

    /**
     * With no annotation, Gson's default naming policy maps this to the JSON key name, so renaming
     * the field changes the key it reads.
     */
    private String name;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("time_required")
    private String timeRequired;

    @SerializedName("learn_status")
    private String learnStatus;

    @SerializedName("favorite_status")
    private String favoriteStatus;

    /**
     * exam_status and last_read_time keep snake_case Java names, which carry through to
     * getExam_status and getLast_read_time; the annotation still fixes the JSON key.
     */
    @SerializedName("exam_status")
    private String exam_status;

    /**
     * Stays a raw string, so any date comparison or sorting needs parsing by the caller; it is
     * null when the key is absent.
     */
    @SerializedName("last_read_time")
    private String last_read_time;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    /**
     * allow_link, status and kind are opaque strings; nothing here interprets or validates them.
     */
    @SerializedName("allow_link")
    private String allow_link;

    @SerializedName("kind")
    private String kind;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getTimeRequired() {
        return timeRequired;
    }

    public void setTimeRequired(String timeRequired) {
        this.timeRequired = timeRequired;
    }

    public String getLearnStatus() {
        return learnStatus;
    }

    public void setLearnStatus(String learnStatus) {
        this.learnStatus = learnStatus;
    }

    public String getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(String favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public String getExam_status() {
        return exam_status;
    }

    public void setExam_status(String exam_status) {
        this.exam_status = exam_status;
    }

    public String getLast_read_time() {
        return last_read_time;
    }

    public void setLast_read_time(String last_read_time) {
        this.last_read_time = last_read_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAllow_link() {
        return allow_link;
    }

    public void setAllow_link(String allow_link) {
        this.allow_link = allow_link;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Null fields print as null.
     */
    @Override
    public String toString() {
        return "CourseListObject{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", timeRequired='" + timeRequired + '\'' +
                ", learnStatus='" + learnStatus + '\'' +
                ", favoriteStatus='" + favoriteStatus + '\'' +
                ", exam_status='" + exam_status + '\'' +
                ", last_read_time='" + last_read_time + '\'' +
                ", status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", allow_link='" + allow_link + '\'' +
                ", kind='" + kind + '\'' +
                '}';
    }
}
