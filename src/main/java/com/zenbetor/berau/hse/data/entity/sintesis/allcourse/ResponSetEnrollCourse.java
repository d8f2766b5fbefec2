/*
 * Gson-mapped enrolment answer with only an error flag and a message text.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.allcourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of an enrolment.
 */
@Getter
@Setter
public class ResponSetEnrollCourse {

    /**
     * Boxed Boolean, so null when the key is missing.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
}
