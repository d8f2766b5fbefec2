/*
 * Gson-mapped holder wrapping the comment list under the JSON key comments.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The comments of a news entry.
 */
@Getter
@Setter
public class DataComment {

    /**
     * Null, not empty, when comments is missing.
     */
    @SerializedName("comments")
    @Expose
    private List<Comment> comments;
}
