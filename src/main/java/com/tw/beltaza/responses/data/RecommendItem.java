/*
 * Groups two lists of course sets, each mapped from the JSON key in its annotation. Either list
 * stays null when its key is absent, so readers must check both before use.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendItem {

    @SerializedName("remain_course_set")
    private List<RemainCourseSet> remainCourseSet = null;
    @SerializedName("related_course_set")
    private List<RelatedCourseSet> relatedCourseSet = null;

    public List<RelatedCourseSet> getRelatedCourseSet() {
        return relatedCourseSet;
    }

    public void setRelatedCourseSet(List<RelatedCourseSet> relatedCourseSet) {
        this.relatedCourseSet = relatedCourseSet;
    }

    public List<RemainCourseSet> getRemainCourseSet() {
        return remainCourseSet;
    }

    public void setRemainCourseSet(List<RemainCourseSet> remainCourseSet) {
        this.remainCourseSet = remainCourseSet;
    }
}
