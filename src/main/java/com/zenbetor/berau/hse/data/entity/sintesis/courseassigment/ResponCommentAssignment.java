/*
 * Gson-mapped answer whose data array maps to AssignmentComment entries, each with the news
 * comment fields.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the comments of a submission.
 */
@Getter
@Setter
public class ResponCommentAssignment {

    /**
     * Null when data is absent.
     */
    @SerializedName("data")
    @Expose
    private List<AssignmentComment> data;
}
