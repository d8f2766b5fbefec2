package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of an attempt: the attempt and the questions of the page.
 */
@Getter
@Setter
public class DataViewQuiz {

    @SerializedName("attempt")
    @Expose
    private QuizAttempt attempt;
    @SerializedName("questions")
    @Expose
    private List<QuizQuestion> questions;
}
