/*
 * Gson response model that maps the "items" JSON array onto ClassObjectData entries. The Java
 * field and its accessors use the name classObjectData rather than items.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;
import com.tw.beltaza.responses.data.ClassObjectData;

import java.util.List;

public class ClassObjectResponses extends BaseResponses {
    @SerializedName("items")
    private List<ClassObjectData> classObjectData = null;

    public List<ClassObjectData> getClassObjectData() {
        return classObjectData;
    }

    public void setClassObjectData(List<ClassObjectData> classObjectData) {
        this.classObjectData = classObjectData;
    }
}
