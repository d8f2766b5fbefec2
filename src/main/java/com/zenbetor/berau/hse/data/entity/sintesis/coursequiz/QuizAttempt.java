package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The attempt of a quiz page; uniqueid is sent back when the page is saved.
 */
@Getter
@Setter
public class QuizAttempt {

    @SerializedName("uniqueid")
    @Expose
    private Integer uniqueid;
}
