/*
 * Maps one answer item row through Gson, with Lombok accessors. Each item carries the id of its
 * question in questionId.
 */
package com.zenbetor.berau.hse.data.entity.coaching.SQLite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer item of a coaching question (coaching_question_item).
 */
@Getter
@Setter
public class DataCoachingQuestionItem {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("itemName")
    private String itemName;

    @Expose
    @SerializedName("active")
    private Integer active;

    @Expose
    @SerializedName("questionId")
    private Integer questionId;

    public DataCoachingQuestionItem() {
    }
}
