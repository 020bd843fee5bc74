/*
 * Holds the home-screen response that Gson fills from JSON. Each @SerializedName key maps one JSON
 * array onto a typed list, and each list is reached through a plain getter and setter that neither
 * copy nor check it. Every list field stays null when its key is absent or JSON null, so a caller
 * reading a section has to handle null as well as an empty list. The two optional course keys and
 * the nested element types are defined in their own classes, and this class holds only references
 * to the lists.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no explicit constructor, so the implicit no-arg one runs the field initialisers before
 * Gson writes the keys it finds; a key not present in the JSON leaves its field null.
 */
public class HomeItemData {
    //banner
    @SerializedName("banners")
    private List<BannerData> banners = null;
    /**
     * Each element is a NewCourseData entry carrying title, image, nums, learn status, grade,
     * status, type tags and an optional nested courses list.
     */
    @SerializedName("new_courses")
    private List<NewCourseData> newCourses = null;
    //小編推薦
    @SerializedName("promo_course_list")
    private List<PromoListData> promoCourseList = null;
    //排行榜
    @SerializedName("rank_course_sets")
    private List<RankCourseSetData> rankCourseSets = null;
    @SerializedName("class_objects")
    private List<ClassObjectData> classObjects = null;
    //線上學習/觀看記錄
    @SerializedName("progress_list")
    private List<ProgressListData> progressList = null;
    /**
     * Gson binds this field through the class_list key, not through the field name. The field can
     * be renamed without affecting parsing as long as the annotation value stays the same.
     */
    @SerializedName("class_list")
    private List<ClassListData> classListData = null;
    //推薦學習
    @SerializedName("recommend_course_sets")
    private List<RecommendCourseSet> recommendCourseSets = null;
    /**
     * Has no = null initialiser, but as an object field it starts null all the same. It arrives as
     * a list of ProgressInfo records whose counts are all strings.
     */
    @SerializedName("progress_info")
    private List<ProgressInfo> progressInfo;
    /**
     * The field and its accessors keep the snake_case key spelling, unlike the camelCase fields
     * above, so any rename has to touch getPopular_topics and setPopular_topics too.
     */
    @SerializedName("popular_topics")
    private List<PopularTopics> popular_topics = null;

    /**
     * Both optional course keys deserialize into the same OptionChannelItemObject type, so the two lists
     * can share one adapter while staying separate sections.
     */
    @SerializedName("optional_courses")
    private List<OptionChannelItemObject> optional_courses;
    @SerializedName("optional_esg_courses")
    private List<OptionChannelItemObject> optional_esg_courses;

    @SerializedName("cw_podcasts")
    private List<CwPodcasts> cw_podcasts;

    /**
     * Returns the stored list itself, not a copy, and returns null when the banners key was
     * missing. The getters below behave the same way for their own keys.
     */
    public List<BannerData> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerData> banners) {
        this.banners = banners;
    }

    public List<NewCourseData> getNewCourses() {
        return newCourses;
    }

    public void setNewCourses(List<NewCourseData> newCourses) {
        this.newCourses = newCourses;
    }

    public List<PromoListData> getPromoCourseList() {
        return promoCourseList;
    }

    public void setPromoCourseList(List<PromoListData> promoCourseList) {
        this.promoCourseList = promoCourseList;
    }

    public List<RankCourseSetData> getRankCourseSets() {
        return rankCourseSets;
    }

    public void setRankCourseSets(List<RankCourseSetData> rankCourseSets) {
        this.rankCourseSets = rankCourseSets;
    }

    public List<ClassObjectData> getClassObjects() {
        return classObjects;
    }

    public void setClassObjects(List<ClassObjectData> classObjects) {
        this.classObjects = classObjects;
    }

    public List<ProgressListData> getProgressList() {
        return progressList;
    }

    public void setProgressList(List<ProgressListData> progressList) {
        this.progressList = progressList;
    }

    public List<ClassListData> getClassListData() {
        return classListData;
    }

    public void setClassListData(List<ClassListData> classListData) {
        this.classListData = classListData;
    }

    public List<RecommendCourseSet> getRecommendCourseSets() {
        return recommendCourseSets;
    }

    public void setRecommendCourseSets(List<RecommendCourseSet> recommendCourseSets) {
        this.recommendCourseSets = recommendCourseSets;
    }

    public List<ProgressInfo> getProgressInfo() {
        return progressInfo;
    }

    public void setProgressInfo(List<ProgressInfo> progressInfo) {
        this.progressInfo = progressInfo;
    }

    public List<PopularTopics> getPopular_topics() {
        return popular_topics;
    }

    public void setPopular_topics(List<PopularTopics> popular_topics) {
        this.popular_topics = popular_topics;
    }

    public List<OptionChannelItemObject> getOptional_courses() {
        return optional_courses;
    }

    public void setOptional_courses(List<OptionChannelItemObject> optional_courses) {
        this.optional_courses = optional_courses;
    }


    public List<CwPodcasts> getCw_podcasts() {
        return cw_podcasts;
    }

    public void setCw_podcasts(List<CwPodcasts> cw_podcasts) {
        this.cw_podcasts = cw_podcasts;
    }

    public List<OptionChannelItemObject> getOptional_esg_courses() {
        return optional_esg_courses;
    }

    public void setOptional_esg_courses(List<OptionChannelItemObject> optional_esg_courses) {
        this.optional_esg_courses = optional_esg_courses;
    }

    /**
     * Builds the text by concatenating each list's own toString, so how much detail appears
     * depends on the element classes. A section whose key was absent prints as null.
     */
    @Override
    public String toString() {
        return "HomeItemData{" +
                "banners=" + banners +
                ", newCourses=" + newCourses +
                ", promoCourseList=" + promoCourseList +
                ", rankCourseSets=" + rankCourseSets +
                ", classObjects=" + classObjects +
                ", progressList=" + progressList +
                ", classListData=" + classListData +
                ", recommendCourseSets=" + recommendCourseSets +
                ", progressInfo=" + progressInfo +
                ", popular_topics=" + popular_topics +
                ", optional_courses=" + optional_courses +
                ", optional_esg_courses=" + optional_esg_courses +
                ", cw_podcasts=" + cw_podcasts +
                '}';
    }
}
