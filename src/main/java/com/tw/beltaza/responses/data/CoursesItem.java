/*
 * Unit entry in a course-set grade row: its id, its title and the status of its first exam, all as
 * received strings.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A unit inside a course-set grade row; Serializable as NewCourseData, which holds it, travels in an intent.
 */
public class CoursesItem implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * Raw status string from first_exam_status; callers compare it literally, since no values are
     * defined here.
     */
    @SerializedName("first_exam_status")
    private String first_exam_status;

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

    public String getFirst_exam_status() {
        return first_exam_status;
    }

    public void setFirst_exam_status(String first_exam_status) {
        this.first_exam_status = first_exam_status;
    }
}
