/*
 * One exam question as Gson reads it: a title, the question text and its options. It is
 * Serializable so that a list of questions can be passed along whole. Because of that, the nested
 * AnswerOption must be Serializable too.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One exam question with its answer options (answer "Y" marks the right one).
 */
public class CourseTestItemData implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("question")
    private String question;
    /**
     * Filled from the JSON key answer_option; null when the key is absent.
     */
    @SerializedName("answer_option")
    private List<AnswerOption> answerOption;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<AnswerOption> getAnswerOption() {
        return answerOption;
    }

    public void setAnswerOption(List<AnswerOption> answerOption) {
        this.answerOption = answerOption;
    }

    /**
     * One answer option.
     */
    public static class AnswerOption implements Serializable {

        /**
         * Compared as a string; any value other than the marker means a wrong option.
         */
        @SerializedName("answer")
        private String answer;
        @SerializedName("content")
        private String content;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
