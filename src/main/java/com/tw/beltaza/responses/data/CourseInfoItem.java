/*
 * Models a course summary returned as JSON, mapped by Gson field by field through @SerializedName
 * keys. Counters such as nums, view_count and certificate_user_count, the total time and the
 * completion percentage all stay Strings, so callers parse them and must handle null or
 * non-numeric text themselves. class_object is a list of strings, not nested objects. Methods only
 * get and set fields, plus a toString that prints every one.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseInfoItem {

    @SerializedName("master_channel_title")
    private String masterChannelTitle;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * nums, total_time and view_count are strings: a caller converting "12" with Integer.parseInt
     * gets 12, while null or text that is not all digits throws NumberFormatException.
     */
    @SerializedName("nums")
    private String nums;

    @SerializedName("total_time")
    private String totalTime;

    @SerializedName("view_count")
    private String viewCount;

    /**
     * Kept exactly as sent, with no range check, so a value outside 0 to 100 passes through
     * unchanged.
     */
    @SerializedName("complete_percentage")
    private String completePercentage;

    /**
     * The three status strings are stored as received and never compared here.
     */
    @SerializedName("exam_status")
    private String examStatus;

    @SerializedName("favorite_status")
    private String favoriteStatus;

    @SerializedName("finish_status")
    private String finishStatus;

    @SerializedName("info")
    private String info;

    /**
     * These snake_case fields keep their JSON spelling in Java, so their accessors read
     * getCertificate_user_count and similar; the annotation alone decides the key Gson reads.
     */
    @SerializedName("certificate_user_count")
    private String certificate_user_count;

    @SerializedName("certificate_status")
    private String certificate_status;

    /**
     * The default is null, so with the key absent the getter returns null, not an empty list.
     */
    @SerializedName("class_object")
    private List<String> classObject = null;

    /**
     * sales_type and additional_purchase_status pass through untouched; no purchase logic lives in
     * this class.
     */
    @SerializedName("sales_type")
    private String sales_type;

    @SerializedName("additional_purchase_status")
    private String additional_purchase_status;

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

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getCompletePercentage() {
        return completePercentage;
    }

    public void setCompletePercentage(String completePercentage) {
        this.completePercentage = completePercentage;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    public String getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(String favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public String getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(String finishStatus) {
        this.finishStatus = finishStatus;
    }

    /**
     * Hands back the stored list itself, so edits by the caller change this object.
     */
    public List<String> getClassObject() {
        return classObject;
    }

    public void setClassObject(List<String> classObject) {
        this.classObject = classObject;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCertificate_user_count() {
        return certificate_user_count;
    }

    public void setCertificate_user_count(String certificate_user_count) {
        this.certificate_user_count = certificate_user_count;
    }

    public String getCertificate_status() {
        return certificate_status;
    }

    public void setCertificate_status(String certificate_status) {
        this.certificate_status = certificate_status;
    }

    public String getSales_type() {
        return sales_type;
    }

    public void setSales_type(String sales_type) {
        this.sales_type = sales_type;
    }

    public String getAdditional_purchase_status() {
        return additional_purchase_status;
    }

    public void setAdditional_purchase_status(String additional_purchase_status) {
        this.additional_purchase_status = additional_purchase_status;
    }

    /**
     * Null fields and a null list print as null; a list prints with its elements in brackets.
     */
    @Override
    public String toString() {
        return "CourseInfoItem{" +
                "masterChannelTitle='" + masterChannelTitle + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", nums='" + nums + '\'' +
                ", totalTime='" + totalTime + '\'' +
                ", viewCount='" + viewCount + '\'' +
                ", completePercentage='" + completePercentage + '\'' +
                ", examStatus='" + examStatus + '\'' +
                ", favoriteStatus='" + favoriteStatus + '\'' +
                ", finishStatus='" + finishStatus + '\'' +
                ", classObject=" + classObject +
                ", info='" + info + '\'' +
                ", certificate_user_count='" + certificate_user_count + '\'' +
                ", certificate_status='" + certificate_status + '\'' +
                ", sales_type='" + sales_type + '\'' +
                ", additional_purchase_status='" + additional_purchase_status + '\'' +
                '}';
    }
}
