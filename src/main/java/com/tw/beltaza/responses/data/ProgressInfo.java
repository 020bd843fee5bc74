/*
 * Holds a learner's progress figures: courses learned and passed, certified course sets, this
 * month's and last month's course counts, a group course count, a rank, and the course and
 * course-set totals. Gson reads each one as a string from its snake_case key. Nothing here parses,
 * compares or validates them. A caller that needs numbers must parse them itself and handle null,
 * empty or non-numeric text.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

public class ProgressInfo {
    @SerializedName("learn_course")
    private String learnCourse;
    @SerializedName("passed_course")
    private String passedCourse;
    @SerializedName("certified_course_set")
    private String certifiedCourseSet;
    /**
     * This month's and last month's counts arrive as two separate strings, so any change between
     * them is worked out by the caller; for example, "5" and "3" parse to a rise of 2.
     */
    @SerializedName("current_month_course_count")
    private String currentMonthCourseCount;
    @SerializedName("last_month_course_count")
    private String lastMonthCourseCount;
    @SerializedName("group_course_count")
    private String groupCourseCount;
    /**
     * Held as text, so sorting by it as a string would put "10" before "9"; parse it first.
     */
    @SerializedName("rank")
    private String rank;
    /**
     * Any ratio built on this total needs a guard for "0" or null, because dividing by a parsed 0
     * in integer arithmetic throws ArithmeticException.
     */
    @SerializedName("total_course")
    private String totalCourse;
    /**
     * Counts course sets, a different unit from total_course, so it pairs with
     * certified_course_set rather than with the course counts.
     */
    @SerializedName("total_course_set")
    private String totalCourseSet;

    public String getLearnCourse() {
        return learnCourse;
    }

    public void setLearnCourse(String learnCourse) {
        this.learnCourse = learnCourse;
    }

    public String getPassedCourse() {
        return passedCourse;
    }

    public void setPassedCourse(String passedCourse) {
        this.passedCourse = passedCourse;
    }

    public String getCertifiedCourseSet() {
        return certifiedCourseSet;
    }

    public void setCertifiedCourseSet(String certifiedCourseSet) {
        this.certifiedCourseSet = certifiedCourseSet;
    }

    public String getCurrentMonthCourseCount() {
        return currentMonthCourseCount;
    }

    public void setCurrentMonthCourseCount(String currentMonthCourseCount) {
        this.currentMonthCourseCount = currentMonthCourseCount;
    }

    public String getLastMonthCourseCount() {
        return lastMonthCourseCount;
    }

    public void setLastMonthCourseCount(String lastMonthCourseCount) {
        this.lastMonthCourseCount = lastMonthCourseCount;
    }

    public String getGroupCourseCount() {
        return groupCourseCount;
    }

    public void setGroupCourseCount(String groupCourseCount) {
        this.groupCourseCount = groupCourseCount;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTotalCourse() {
        return totalCourse;
    }

    public void setTotalCourse(String totalCourse) {
        this.totalCourse = totalCourse;
    }

    public String getTotalCourseSet() {
        return totalCourseSet;
    }

    public void setTotalCourseSet(String totalCourseSet) {
        this.totalCourseSet = totalCourseSet;
    }

    @Override
    public String toString() {
        return "ProgressInfo{" +
                "learnCourse='" + learnCourse + '\'' +
                ", passedCourse='" + passedCourse + '\'' +
                ", certifiedCourseSet='" + certifiedCourseSet + '\'' +
                ", currentMonthCourseCount='" + currentMonthCourseCount + '\'' +
                ", lastMonthCourseCount='" + lastMonthCourseCount + '\'' +
                ", groupCourseCount='" + groupCourseCount + '\'' +
                ", rank='" + rank + '\'' +
                ", totalCourse='" + totalCourse + '\'' +
                ", totalCourseSet='" + totalCourseSet + '\'' +
                '}';
    }
}
