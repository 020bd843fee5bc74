/*
 * Models one podcast detail record that Gson fills from JSON, one field per @SerializedName key.
 * All scalar fields, including online_datetime and the status flags, are Strings. further_podcasts
 * nests a list of CwPodcastFurtherPodcastsItem entries, mapped by that class. Accessors read or
 * replace fields directly, and toString prints all of them.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CwPodcastItem {

    @SerializedName("online_datetime")
    private String onlineDatetime;

    /**
     * host and guest are plain strings; the class does not split them into separate names.
     */
    @SerializedName("host")
    private String host;

    @SerializedName("guest")
    private String guest;

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * excerpt, introduction and content are independent text fields; none is derived from another
     * here, so each must come from the response.
     */
    @SerializedName("excerpt")
    private String excerpt;

    @SerializedName("introduction")
    private String introduction;

    @SerializedName("content")
    private String content;

    /**
     * collect_status and questionnaire_status are stored as received and never compared in this
     * class.
     */
    @SerializedName("collect_status")
    private String collectStatus;

    /**
     * sound_url is null when the key is absent, and nothing here checks it before it is returned.
     */
    @SerializedName("sound_url")
    private String soundUrl;

    @SerializedName("questionnaire_status")
    private String questionnaireStatus;

    /**
     * There is no default, so the list is null when the key is missing; the getter returns this
     * list itself, so a caller's changes reach this object.
     */
    @SerializedName("further_podcasts")
    private List<CwPodcastFurtherPodcastsItem> furtherPodcasts;

    /**
     * The snake_case Java name carries into getBv_resource_id and setBv_resource_id; the
     * annotation alone fixes the JSON key.
     */
    @SerializedName("bv_resource_id")
    private String bv_resource_id;

    public void setOnlineDatetime(String onlineDatetime) {
        this.onlineDatetime = onlineDatetime;
    }

    public String getOnlineDatetime() {
        return onlineDatetime;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public String getGuest() {
        return guest;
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

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public String getQuestionnaireStatus() {
        return questionnaireStatus;
    }

    public void setQuestionnaireStatus(String questionnaireStatus) {
        this.questionnaireStatus = questionnaireStatus;
    }

    public void setFurtherPodcasts(List<CwPodcastFurtherPodcastsItem> furtherPodcasts) {
        this.furtherPodcasts = furtherPodcasts;
    }

    public List<CwPodcastFurtherPodcastsItem> getFurtherPodcasts() {
        return furtherPodcasts;
    }

    public String getBv_resource_id() {
        return bv_resource_id;
    }

    public void setBv_resource_id(String bv_resource_id) {
        this.bv_resource_id = bv_resource_id;
    }

    /**
     * Prints every field, showing null as null and the nested list through each element's
     * toString.
     */
    @Override
    public String toString() {
        return "CwPodcastItem{" +
                "onlineDatetime='" + onlineDatetime + '\'' +
                ", host='" + host + '\'' +
                ", guest='" + guest + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", excerpt='" + excerpt + '\'' +
                ", introduction='" + introduction + '\'' +
                ", content='" + content + '\'' +
                ", collectStatus='" + collectStatus + '\'' +
                ", soundUrl='" + soundUrl + '\'' +
                ", questionnaireStatus='" + questionnaireStatus + '\'' +
                ", furtherPodcasts=" + furtherPodcasts +
                ", bv_resource_id='" + bv_resource_id + '\'' +
                '}';
    }
}
