/*
 * Gson-mapped answer with an error flag, a message and the attempt data as a list of
 * DataStartAttemptQuiz.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of starting (or resuming) a quiz attempt.
 */
@Getter
@Setter
public class ResponStartAttemptQuiz {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when data is absent from the JSON.
     */
    @SerializedName("data")
    @Expose
    private List<DataStartAttemptQuiz> data;
}
