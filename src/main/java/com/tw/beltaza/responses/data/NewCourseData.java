/*
 * Carries one new-course entry from JSON. It holds display fields such as title, image, total time
 * and learn status, plus certified time, grade, status, an allow_link string, type tags and a
 * nested courses list. The class implements Serializable so a whole entry can be written with Java
 * serialization. That works only if the nested list and its CoursesItem elements are serializable
 * at run time as well. Every value is stored as Gson produced it, with no parsing or defaults.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewCourseData implements Serializable {
    @SerializedName("master_channel_title")
    private String masterChannelTitle;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("nums")
    private String nums;
    @SerializedName("total_time")
    private String totalTime;
    @SerializedName("learn_status")
    private String learnStatus;
    /**
     * Kept as the raw string from certified_time; no time parsing happens here.
     */
    @SerializedName("certified_time")
    private String certified_time;
    @SerializedName("grade")
    private String grade;
    /**
     * Null when the key is absent. It is the one field in this class whose elements are another
     * model type rather than strings.
     */
    @SerializedName("courses")
    private List<CoursesItem> courses;
    /**
     * Separate from learnStatus: this field holds the status key, while learnStatus holds
     * learn_status. Neither value is validated.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("type")
    private List<String> type = null;
    /**
     * Text, not a boolean, so any check against it must compare strings, and it is null when
     * absent.
     */
    @SerializedName("allow_link")
    private String allow_link;

    public String getMasterChannelTitle() {
        return masterChannelTitle;
    }

    public void setMasterChannelTitle(String masterChannelTitle) {
        this.masterChannelTitle = masterChannelTitle;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getLearnStatus() {
        return learnStatus;
    }

    public void setLearnStatus(String learnStatus) {
        this.learnStatus = learnStatus;
    }

    public String getCertified_time() {
        return certified_time;
    }

    public void setCertified_time(String certified_time) {
        this.certified_time = certified_time;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<CoursesItem> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesItem> courses) {
        this.courses = courses;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public String getAllow_link() {
        return allow_link;
    }

    public void setAllow_link(String allow_link) {
        this.allow_link = allow_link;
    }

    /**
     * Prints the nested courses through their own toString and wraps the string fields in quotes.
     */
    @Override
    public String toString() {
        return "NewCourseData{" +
                "masterChannelTitle='" + masterChannelTitle + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", nums='" + nums + '\'' +
                ", totalTime='" + totalTime + '\'' +
                ", learnStatus='" + learnStatus + '\'' +
                ", certified_time='" + certified_time + '\'' +
                ", grade='" + grade + '\'' +
                ", courses=" + courses +
                ", status='" + status + '\'' +
                ", type=" + type +
                ", allow_link='" + allow_link + '\'' +
                '}';
    }
}
