/*
 * Gson-mapped review answer with an error flag, a message and a list of DataQuizReview entries.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the review of a finished attempt.
 */
@Getter
@Setter
public class ResponQuizReview {

    /**
     * Boxed, so a missing key leaves it null.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DataQuizReview> data;
}
