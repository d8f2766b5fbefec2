/*
 * Gson target for one attempt page: the message and data JSON keys fill a message string and a
 * list of DataViewQuiz entries.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of one page of an attempt.
 */
@Getter
@Setter
public class ResponViewQuiz {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DataViewQuiz> data;
}
