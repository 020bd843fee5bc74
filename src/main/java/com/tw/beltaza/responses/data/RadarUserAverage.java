/*
 * Holds one user's average for a class object, using the same class_object_id and average keys and
 * the same layout as RadarCompanyAverage.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

public class RadarUserAverage {
    /**
     * Matching this value against a RadarCompanyAverage entry is a string equality test, so "7"
     * and "07" do not match.
     */
    @SerializedName("class_object_id")
    private String classObjectId;
    @SerializedName("average")
    private String average;

    public String getClassObjectId() {
        return classObjectId;
    }

    public void setClassObjectId(String classObjectId) {
        this.classObjectId = classObjectId;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    @Override
    public String toString() {
        return "RadarUserAverage{" +
                "classObjectId='" + classObjectId + '\'' +
                ", average='" + average + '\'' +
                '}';
    }
}
