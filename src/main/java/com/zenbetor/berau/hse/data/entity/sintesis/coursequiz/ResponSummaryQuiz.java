/*
 * Gson target for the quiz summary reply: a server message plus a list of DataSummaryQuiz entries
 * under the data key, with Lombok-made getters and setters.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the quiz summary.
 */
@Getter
@Setter
public class ResponSummaryQuiz {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DataSummaryQuiz> data;
}
