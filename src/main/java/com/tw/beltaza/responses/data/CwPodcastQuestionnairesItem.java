/*
 * Podcast questionnaire question as Gson reads it: an id, a title and its options. It is
 * Serializable so that questions can be passed along whole, and the nested Option must be
 * Serializable for the same reason. The question id and the option ids are what a questionnaire
 * answer refers back to.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A podcast questionnaire question with its options.
 */
public class CwPodcastQuestionnairesItem implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * Options in the order received; null when the key is absent.
     */
    @SerializedName("options")
    private List<Option> options;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    /**
     * One option.
     */
    public static class Option implements Serializable {

        @SerializedName("id")
        private String id;
        /**
         * Holds the option text, from the key "option".
         */
        @SerializedName("option")
        private String option;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }
    }
}
