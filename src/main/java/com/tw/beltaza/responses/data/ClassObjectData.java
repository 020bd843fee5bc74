/*
 * Holds four JSON string fields that Gson fills by matching each @SerializedName key, with plain
 * getters and setters and a toString for logging.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

public class ClassObjectData {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * Both date values stay as raw strings with no parsing here, so callers must parse them and
     * handle null when the key is missing.
     */
    @SerializedName("new_course_date")
    private String newCourseDate;

    @SerializedName("system_datetime")
    private String systemDatetime;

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

    public String getNewCourseDate() {
        return newCourseDate;
    }

    public void setNewCourseDate(String newCourseDate) {
        this.newCourseDate = newCourseDate;
    }

    public String getSystemDatetime() {
        return systemDatetime;
    }

    public void setSystemDatetime(String systemDatetime) {
        this.systemDatetime = systemDatetime;
    }

    /**
     * Null fields print as the word null because string concatenation converts them.
     */
    @Override
    public String toString() {
        return "ClassObjectData{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", newCourseDate='" + newCourseDate + '\'' +
                ", systemDatetime='" + systemDatetime + '\'' +
                '}';
    }
}
