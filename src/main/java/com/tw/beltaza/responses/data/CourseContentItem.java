/*
 * Models one course content entry read from JSON by Gson: each field takes the value of the key
 * named in its @SerializedName, and keys missing from the response leave the field null. Every
 * scalar, including times, statuses and counts, stays a String, so any numeric or date handling is
 * left to callers. Two list fields hold nested data: course_focus as plain strings and
 * course_external as CourseExternal objects. Accessors only read or replace fields, and toString
 * dumps all of them for logging.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseContentItem {

    @SerializedName("id")
    private String id;

    /**
     * The annotation fixes the JSON key, so renaming this field or its accessors does not change
     * what Gson reads, only the names callers use; the same holds for pum_words, first_exam_time
     * and bv_resource_id, whose snake_case names carry into getters such as getSub_channel_id.
     */
    @SerializedName("sub_channel_id")
    private String sub_channel_id;

    @SerializedName("title")
    private String title;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * time_required arrives as a string; this class does not check its unit or format.
     */
    @SerializedName("time_required")
    private String timeRequired;

    @SerializedName("type")
    private String type;

    /**
     * learn_status, favorite_status and exam_status are kept as opaque strings and no value is
     * compared in this class, so whatever the server sends, including null, passes through
     * unchanged.
     */
    @SerializedName("learn_status")
    private String learnStatus;

    @SerializedName("favorite_status")
    private String favoriteStatus;

    @SerializedName("planning_people")
    private String planningPeople;

    @SerializedName("author")
    private String author;

    @SerializedName("lecturer")
    private String lecturer;

    @SerializedName("lecturer_image_url")
    private String lecturerImageUrl;

    @SerializedName("lecturer_info")
    private String lecturerInfo;

    @SerializedName("publish_time")
    private String publishTime;

    /**
     * Content and the two media URLs are independent strings; nothing here requires any of them to
     * be set for a given type.
     */
    @SerializedName("content")
    private String content;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("sound_url")
    private String soundUrl;

    @SerializedName("exam_status")
    private String examStatus;

    @SerializedName("introduction")
    private String introduction;

    @SerializedName("pum_words")
    private String pum_words;

    @SerializedName("first_exam_time")
    private String first_exam_time;

    @SerializedName("bv_resource_id")
    private String bv_resource_id;

    /**
     * Initialised to null, so when the key is missing the getter returns null rather than an empty
     * list; check for null before iterating.
     */
    @SerializedName("course_focus")
    private List<String> courseFocus = null;

    /**
     * Gson builds each element as a CourseExternal using that class's own mapping; the same null
     * rule as courseFocus applies.
     */
    @SerializedName("course_external")
    private List<CourseExternal> courseExternal = null;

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

    public String getTimeRequired() {
        return timeRequired;
    }

    public void setTimeRequired(String timeRequired) {
        this.timeRequired = timeRequired;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getPlanningPeople() {
        return planningPeople;
    }

    public void setPlanningPeople(String planningPeople) {
        this.planningPeople = planningPeople;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public String getLecturerImageUrl() {
        return lecturerImageUrl;
    }

    public void setLecturerImageUrl(String lecturerImageUrl) {
        this.lecturerImageUrl = lecturerImageUrl;
    }

    public String getLecturerInfo() {
        return lecturerInfo;
    }

    public void setLecturerInfo(String lecturerInfo) {
        this.lecturerInfo = lecturerInfo;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<String> getCourseFocus() {
        return courseFocus;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list are seen here too.
     */
    public void setCourseFocus(List<String> courseFocus) {
        this.courseFocus = courseFocus;
    }

    public List<CourseExternal> getCourseExternal() {
        return courseExternal;
    }

    public void setCourseExternal(List<CourseExternal> courseExternal) {
        this.courseExternal = courseExternal;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPum_words() {
        return pum_words;
    }

    public void setPum_words(String pum_words) {
        this.pum_words = pum_words;
    }

    public String getFirst_exam_time() {
        return first_exam_time;
    }

    public void setFirst_exam_time(String first_exam_time) {
        this.first_exam_time = first_exam_time;
    }

    public String getSub_channel_id() {
        return sub_channel_id;
    }

    public void setSub_channel_id(String sub_channel_id) {
        this.sub_channel_id = sub_channel_id;
    }

    public String getBv_resource_id() {
        return bv_resource_id;
    }

    public void setBv_resource_id(String bv_resource_id) {
        this.bv_resource_id = bv_resource_id;
    }

    /**
     * Fields print in a different order from their declarations, with introduction and pum_words
     * after publishTime; lists print through their elements' own toString, and null values print
     * as null.
     */
    @Override
    public String toString() {
        return "CourseContentItem{" +
                "id='" + id + '\'' +
                ", sub_channel_id='" + sub_channel_id + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", timeRequired='" + timeRequired + '\'' +
                ", type='" + type + '\'' +
                ", learnStatus='" + learnStatus + '\'' +
                ", favoriteStatus='" + favoriteStatus + '\'' +
                ", planningPeople='" + planningPeople + '\'' +
                ", author='" + author + '\'' +
                ", lecturer='" + lecturer + '\'' +
                ", lecturerImageUrl='" + lecturerImageUrl + '\'' +
                ", lecturerInfo='" + lecturerInfo + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", introduction='" + introduction + '\'' +
                ", pum_words='" + pum_words + '\'' +
                ", content='" + content + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", soundUrl='" + soundUrl + '\'' +
                ", examStatus='" + examStatus + '\'' +
                ", first_exam_time='" + first_exam_time + '\'' +
                ", courseFocus=" + courseFocus +
                ", courseExternal=" + courseExternal +
                ", bv_resource_id='" + bv_resource_id + '\'' +
                '}';

    }
}
