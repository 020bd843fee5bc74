/*
 * Pairs a focus_id string with the CwFocusObject list Gson reads from objects.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CwFocusItems {

    @SerializedName("focus_id")
    private String focusId;

    /**
     * Starts empty, so when Gson builds the object through the no-argument constructor, a missing
     * key leaves an empty list; an explicit JSON null still sets null.
     */
    @SerializedName("objects")
    private List<CwFocusObject> objects = new ArrayList<>();

    public String getFocusId() {
        return focusId;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    public List<CwFocusObject> getObjects() {
        return objects;
    }

    public void setObjects(List<CwFocusObject> objects) {
        this.objects = objects;
    }

    @Override
    public String toString() {
        return "CwFocusItems{" +
                "focusId='" + focusId + '\'' +
                ", objects=" + objects +
                '}';
    }
}
