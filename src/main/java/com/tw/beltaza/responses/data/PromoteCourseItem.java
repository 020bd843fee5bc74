/*
 * Full promotion as Gson reads it. It holds a title, a period, a learning topic and the named
 * blocks of units that the promotion page lists. The blocks nest the units, so this object is the
 * root of the page's unit tree.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A promotion: title, period, learning topic and its blocks of units.
 */
public class PromoteCourseItem {

    @SerializedName("title")
    private String title;
    @SerializedName("start_time")
    private String startTime;
    /**
     * Kept as text, like startTime; no date parsing happens here.
     */
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("learning_topic")
    private String learningTopic;
    /**
     * Blocks in display order; each one holds its own unit list. Null when the key is absent.
     */
    @SerializedName("blocks")
    private List<BlockData> blocks;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLearningTopic() {
        return learningTopic;
    }

    public void setLearningTopic(String learningTopic) {
        this.learningTopic = learningTopic;
    }

    public List<BlockData> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<BlockData> blocks) {
        this.blocks = blocks;
    }
}
