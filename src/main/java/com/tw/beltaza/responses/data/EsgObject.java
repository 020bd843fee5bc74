/*
 * Models one list entry that Gson maps from JSON, with learning status, image, title, total time,
 * count and class date kept as Strings. Unlike the String type fields in CourseContentItem and
 * CourseListObject, type here is a list of strings, so the JSON value under type must be an array;
 * a bare string makes Gson fail to parse the object.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsgObject {

    @SerializedName("learn_status")
    private String learnStatus;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("total_time")
    private String totalTime;

    /**
     * There is no default value: a missing type key leaves null, while an empty array gives an
     * empty list.
     */
    @SerializedName("type")
    private List<String> type;

    /**
     * nums and class_date arrive as strings; turning them into a number or date is left to
     * callers, who must handle null.
     */
    @SerializedName("nums")
    private String nums;

    @SerializedName("class_date")
    private String classDate;

    public void setLearnStatus(String learnStatus) {
        this.learnStatus = learnStatus;
    }

    public String getLearnStatus() {
        return learnStatus;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<String> getType() {
        return type;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getNums() {
        return nums;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    public String getClassDate() {
        return classDate;
    }

    /**
     * Prints ObjectsItem as its label, not EsgObject, and wraps the type list in quotes like the
     * scalar fields.
     */
    @Override
    public String toString() {
        return "ObjectsItem{" +
                "learn_status = '" + learnStatus + '\'' +
                ",image_url = '" + imageUrl + '\'' +
                ",id = '" + id + '\'' +
                ",title = '" + title + '\'' +
                ",total_time = '" + totalTime + '\'' +
                ",type = '" + type + '\'' +
                ",nums = '" + nums + '\'' +
                ",class_date = '" + classDate + '\'' +
                "}";
    }
}
