package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A quiz that can be picked when registering for an event.
 */
@Getter
@Setter
public class DataRegisQuiz implements Serializable {

    /** Sent for each participant's chosen quizzes when registering. */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
}
