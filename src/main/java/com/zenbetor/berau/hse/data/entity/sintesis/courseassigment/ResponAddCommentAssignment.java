/*
 * Gson-mapped answer holding only the server message; it has no error flag or data.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of adding a submission comment.
 */
@Getter
@Setter
public class ResponAddCommentAssignment {

    /**
     * Null if absent.
     */
    @SerializedName("message")
    @Expose
    private String message;
}
