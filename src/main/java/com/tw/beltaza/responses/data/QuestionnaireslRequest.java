/*
 * Questionnaire answer body. It is built once through the constructor, has no setters, and Gson
 * writes its fields under snake_case keys.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of POST questionnaires: the member, the questionnaire and the option chosen for each
 * question (OptionsItem select "1"/"0").
 */
public class QuestionnaireslRequest {

    @SerializedName("user_id")
    private String userId;

    /**
     * One entry for each question, carrying the choice flag of each option.
     */
    @SerializedName("options")
    private List<OptionsItem> options;

    @SerializedName("questionnaire_id")
    private String questionnaireId;

    /**
     * Stores the given list itself rather than a copy, so changing that list afterwards changes
     * what is sent.
     */
    public QuestionnaireslRequest(String userId, List<OptionsItem> options, String questionnaireId) {
        this.userId = userId;
        this.options = options;
        this.questionnaireId = questionnaireId;
    }

    public String getUserId() {
        return userId;
    }

    public List<OptionsItem> getOptions() {
        return options;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }
}
