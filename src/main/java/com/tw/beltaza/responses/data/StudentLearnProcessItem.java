/*
 * Collects one student's learning statistics from a single JSON object via Gson. It holds counts
 * of course sets, courses, exams, podcasts and questionnaires, a grade, the last learning date,
 * and two lists of radar averages. Every scalar is a String, so callers must parse counts
 * themselves and handle null for any missing key. toString lists every field, which helps when
 * logging a whole response.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentLearnProcessItem {
    @SerializedName("product")
    private String product;

    /**
     * Course-set figures are strings, so compare them with equals or parse them before using them
     * as numbers.
     */
    @SerializedName("learning_course_set")
    private String learning_course_set;

    @SerializedName("certified_course_set")
    private String certified_course_set;

    /**
     * This grade is held as text; this class gives it no scale or ordering.
     */
    @SerializedName("course_set_grade")
    private String course_set_grade;

    @SerializedName("prospective_certified_course_set")
    private String prospective_certified_course_set;

    @SerializedName("attended_course")
    private String attended_course;

    /**
     * This count is held as text, for instance "3". Arithmetic with it means parsing first, and
     * parsing throws on null or non-numeric text.
     */
    @SerializedName("waiting_for_exam_course_count")
    private String waiting_for_exam_course_count;

    @SerializedName("passed_course")
    private String passed_course;

    /**
     * This is counted separately from passed_course; nothing here ensures it does not exceed that
     * count.
     */
    @SerializedName("pass_in_first_time_course")
    private String pass_in_first_time_course;

    /**
     * This total is stored as given. No relation to total_course_count or the other counts is
     * checked, so a payload where passed exceeds total is kept as is.
     */
    @SerializedName("user_learn_total")
    private String user_learn_total;

    @SerializedName("total_course_count")
    private String total_course_count;

    /**
     * The date stays as the raw string from JSON; no format is enforced or parsed.
     */
    @SerializedName("learn_last_date")
    private String learn_last_date;

    /**
     * This is null when the key is missing, not an empty list, so guard before iterating.
     */
    @SerializedName("radar_user_average")
    private List<RadarUserAverage> radarUserAverage = null;

    /**
     * This list and the user averages are filled independently, and nothing here keeps their
     * lengths or order matched.
     */
    @SerializedName("radar_company_average")
    private List<RadarCompanyAverage> radarCompanyAverage = null;

    /**
     * These later fields start as an explicit null, which equals the default for an uninitialised
     * reference, so a missing key gives the same result either way.
     */
    @SerializedName("learning_podcast_count")
    private String learning_podcast_count = null;

    /**
     * This stays null whenever the payload lacks the key, so display code has to supply its own
     * fallback.
     */
    @SerializedName("waiting_for_questionnaire_count")
    private String waiting_for_questionnaire_count = null;

    @SerializedName("received_podcast_certificate_count")
    private String received_podcast_certificate_count = null;

    /**
     * The plain and optional ESG counts come from separate keys, and no relation between them is
     * checked.
     */
    @SerializedName("esg_passed_course")
    private String esg_passed_course = null;

    @SerializedName("optional_esg_passed_course")
    private String optional_esg_passed_course = null;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getLearning_course_set() {
        return learning_course_set;
    }

    public void setLearning_course_set(String learning_course_set) {
        this.learning_course_set = learning_course_set;
    }

    public String getCertified_course_set() {
        return certified_course_set;
    }

    public void setCertified_course_set(String certified_course_set) {
        this.certified_course_set = certified_course_set;
    }

    public String getCourse_set_grade() {
        return course_set_grade;
    }

    public void setCourse_set_grade(String course_set_grade) {
        this.course_set_grade = course_set_grade;
    }

    public String getProspective_certified_course_set() {
        return prospective_certified_course_set;
    }

    public void setProspective_certified_course_set(String prospective_certified_course_set) {
        this.prospective_certified_course_set = prospective_certified_course_set;
    }

    public String getAttended_course() {
        return attended_course;
    }

    public void setAttended_course(String attended_course) {
        this.attended_course = attended_course;
    }

    public String getPassed_course() {
        return passed_course;
    }

    public void setPassed_course(String passed_course) {
        this.passed_course = passed_course;
    }

    public String getPass_in_first_time_course() {
        return pass_in_first_time_course;
    }

    public void setPass_in_first_time_course(String pass_in_first_time_course) {
        this.pass_in_first_time_course = pass_in_first_time_course;
    }

    public String getUser_learn_total() {
        return user_learn_total;
    }

    public void setUser_learn_total(String user_learn_total) {
        this.user_learn_total = user_learn_total;
    }

    /**
     * Returns the stored string unchanged. A caller computing a pass rate, such as 3 passed of 4
     * total, must parse both values and guard against a zero or null total.
     */
    public String getTotal_course_count() {
        return total_course_count;
    }

    public void setTotal_course_count(String total_course_count) {
        this.total_course_count = total_course_count;
    }

    public String getLearn_last_date() {
        return learn_last_date;
    }

    public void setLearn_last_date(String learn_last_date) {
        this.learn_last_date = learn_last_date;
    }

    public List<RadarUserAverage> getRadarUserAverage() {
        return radarUserAverage;
    }

    public void setRadarUserAverage(List<RadarUserAverage> radarUserAverage) {
        this.radarUserAverage = radarUserAverage;
    }

    public List<RadarCompanyAverage> getRadarCompanyAverage() {
        return radarCompanyAverage;
    }

    public void setRadarCompanyAverage(List<RadarCompanyAverage> radarCompanyAverage) {
        this.radarCompanyAverage = radarCompanyAverage;
    }

    public String getLearning_podcast_count() {
        return learning_podcast_count;
    }

    public void setLearning_podcast_count(String learning_podcast_count) {
        this.learning_podcast_count = learning_podcast_count;
    }

    public String getWaiting_for_questionnaire_count() {
        return waiting_for_questionnaire_count;
    }

    public void setWaiting_for_questionnaire_count(String waiting_for_questionnaire_count) {
        this.waiting_for_questionnaire_count = waiting_for_questionnaire_count;
    }

    public String getReceived_podcast_certificate_count() {
        return received_podcast_certificate_count;
    }

    public void setReceived_podcast_certificate_count(String received_podcast_certificate_count) {
        this.received_podcast_certificate_count = received_podcast_certificate_count;
    }

    public String getEsg_passed_course() {
        return esg_passed_course;
    }

    public void setEsg_passed_course(String esg_passed_course) {
        this.esg_passed_course = esg_passed_course;
    }

    public String getOptional_esg_passed_course() {
        return optional_esg_passed_course;
    }

    public void setOptional_esg_passed_course(String optional_esg_passed_course) {
        this.optional_esg_passed_course = optional_esg_passed_course;
    }

    /**
     * These accessors sit at the end of the class, away from their field, but behave like the
     * rest.
     */
    public String getWaiting_for_exam_course_count() {
        return waiting_for_exam_course_count;
    }

    public void setWaiting_for_exam_course_count(String waiting_for_exam_course_count) {
        this.waiting_for_exam_course_count = waiting_for_exam_course_count;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as product='null', the
        // same as the text "null". The two lists print through their own toString without quotes,
        // and a null list shows as radarUserAverage=null.
        return "StudentLearnProcessItem{" +
                "product='" + product + '\'' +
                ", learning_course_set='" + learning_course_set + '\'' +
                ", certified_course_set='" + certified_course_set + '\'' +
                ", course_set_grade='" + course_set_grade + '\'' +
                ", prospective_certified_course_set='" + prospective_certified_course_set + '\'' +
                ", attended_course='" + attended_course + '\'' +
                ", waiting_for_exam_course_count='" + waiting_for_exam_course_count + '\'' +
                ", passed_course='" + passed_course + '\'' +
                ", pass_in_first_time_course='" + pass_in_first_time_course + '\'' +
                ", user_learn_total='" + user_learn_total + '\'' +
                ", total_course_count='" + total_course_count + '\'' +
                ", learn_last_date='" + learn_last_date + '\'' +
                ", radarUserAverage=" + radarUserAverage +
                ", radarCompanyAverage=" + radarCompanyAverage +
                ", learning_podcast_count='" + learning_podcast_count + '\'' +
                ", waiting_for_questionnaire_count='" + waiting_for_questionnaire_count + '\'' +
                ", received_podcast_certificate_count='" + received_podcast_certificate_count + '\'' +
                ", esg_passed_course='" + esg_passed_course + '\'' +
                ", optional_esg_passed_course='" + optional_esg_passed_course + '\'' +
                '}';
    }
}
