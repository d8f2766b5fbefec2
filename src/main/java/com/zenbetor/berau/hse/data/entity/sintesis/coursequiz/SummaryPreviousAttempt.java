package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * An earlier attempt of the quiz.
 */
@Getter
@Setter
public class SummaryPreviousAttempt {

    @SerializedName("id")
    @Expose
    private Integer id;
    /** The attempt's number, state, mark and grade, shown in the summary's attempt list. */
    @SerializedName("attempt")
    @Expose
    private Integer attempt;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("mark")
    @Expose
    private Double mark;
    @SerializedName("grade")
    @Expose
    private Double grade;
}
