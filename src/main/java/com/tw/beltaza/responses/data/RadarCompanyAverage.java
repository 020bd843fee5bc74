/*
 * Holds one company-wide average for a class object, with both class_object_id and average read by
 * Gson as strings.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

public class RadarCompanyAverage {
    @SerializedName("class_object_id")
    private String classObjectId;
    /**
     * Text, so plotting it needs parsing: "3.5" passed to Double.parseDouble gives 3.5, while null
     * or non-numeric text makes that call throw.
     */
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
        return "RadarCompanyAverage{" +
                "classObjectId='" + classObjectId + '\'' +
                ", average='" + average + '\'' +
                '}';
    }
}
