/*
 * Gson-mapped holder for one reviewed question, mapped from the JSON key html.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One reviewed question as HTML.
 */
@Getter
@Setter
public class QuestionReview {

    /**
     * Null if absent.
     */
    @SerializedName("html")
    @Expose
    private String html;
}
