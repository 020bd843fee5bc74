/*
 * Home-page podcast entry holding an id, a name, an audio count, a duration and a learn status.
 * Gson fills these from snake_case keys, and every value, counts included, stays a string.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * A podcast on the home page.
 */
public class CwPodcasts {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * A number sent as text; parse it before doing any arithmetic.
     */
    @SerializedName("audio_count")
    private String audio_count;
    @SerializedName("duration")
    private String duration;
    /**
     * Raw status string; no set of values is defined here, so callers match it literally.
     */
    @SerializedName("learn_status")
    private String learn_status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAudio_count() {
        return audio_count;
    }

    public void setAudio_count(String audio_count) {
        this.audio_count = audio_count;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLearn_status() {
        return learn_status;
    }

    public void setLearn_status(String learn_status) {
        this.learn_status = learn_status;
    }
}
