/*
 * Gson-mapped delete answer with an error flag plus a server message.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of deleting a news comment.
 */
@Getter
@Setter
public class ResponDeleteComment {

    /**
     * Boxed, so a missing key leaves it null.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
}
