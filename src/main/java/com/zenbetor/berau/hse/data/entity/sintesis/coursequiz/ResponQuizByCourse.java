/*
 * Gson-mapped answer with a message and the module's quizzes as a list under data.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the quiz of a module.
 */
@Getter
@Setter
public class ResponQuizByCourse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when data is missing.
     */
    @SerializedName("data")
    @Expose
    private List<DataQuizByCourse> data;
}
