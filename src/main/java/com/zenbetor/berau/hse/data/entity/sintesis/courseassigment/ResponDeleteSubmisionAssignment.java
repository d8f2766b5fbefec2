/*
 * Gson-mapped answer with an error flag and a message; nothing else is read.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of removing a submission.
 */
@Getter
@Setter
public class ResponDeleteSubmisionAssignment {

    /**
     * Boxed Boolean, null when missing.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
}
