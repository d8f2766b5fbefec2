/*
 * Gson target for the quizzes open for registration. It carries no error key, only a message and a
 * list of DataRegisQuiz entries.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the quizzes open for registration.
 */
@Getter
@Setter
public class ResponRegisQuiz {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DataRegisQuiz> data;
}
