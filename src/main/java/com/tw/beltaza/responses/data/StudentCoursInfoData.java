/*
 * Holds the detail of one course for a student, filled by Gson from the annotated keys: title,
 * pass status and type, start and end times, total time, description, goal and progress. All
 * values are plain strings with no checks or conversion.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

public class StudentCoursInfoData {
    @SerializedName("title")
    private String title;

    @SerializedName("pass_status")
    private String passStatus;

    /**
     * Start and end times stay as raw strings; nothing here parses them or checks their order.
     */
    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("total_time")
    private String totalTime;

    /**
     * Unlike its neighbours, this field keeps the snake_case key as its Java name, so its
     * accessors are getPass_type and setPass_type. The annotation, not the name, fixes the JSON
     * key.
     */
    @SerializedName("pass_type")
    private String pass_type;

    @SerializedName("description")
    private String description;

    @SerializedName("goal")
    private String goal;

    /**
     * Progress arrives as text. Turning it into a number or percentage is left to the caller, and
     * an absent key gives null.
     */
    @SerializedName("user_progress")
    private String user_progress;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getPass_type() {
        return pass_type;
    }

    public void setPass_type(String pass_type) {
        this.pass_type = pass_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUser_progress() {
        return user_progress;
    }

    public void setUser_progress(String user_progress) {
        this.user_progress = user_progress;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }
}
