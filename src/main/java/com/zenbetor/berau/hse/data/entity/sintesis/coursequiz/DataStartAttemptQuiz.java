package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * An attempt: its id, question count, time limit in seconds (0 for none), current page and the
 * 1-based numbers of the answered and flagged questions.
 */
@Getter
@Setter
public class DataStartAttemptQuiz {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("total_questions")
    @Expose
    private Integer totalQuestions;
    @SerializedName("timelimit")
    @Expose
    private Integer timelimit;
    @SerializedName("currentpage")
    @Expose
    private Integer currentpage;
    @SerializedName("answered")
    @Expose
    private List<Integer> answered;
    @SerializedName("flagged")
    @Expose
    private List<Integer> flagged;
}
