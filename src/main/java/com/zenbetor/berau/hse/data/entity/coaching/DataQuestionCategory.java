/*
 * Plain Gson model of a question category, filled from the JSON keys id and name; both stay null
 * when absent.
 */
package com.zenbetor.berau.hse.data.entity.coaching;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Category of a plain coaching question.
 */
@Getter
@Setter
public class DataQuestionCategory {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    public DataQuestionCategory() {
    }
}
