/*
 * Gson-mapped answer with a message and the assignment details as a list under data.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the assignment detail.
 */
@Getter
@Setter
public class ResponCourseAssignment {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the data key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<DataCourseAssignment> data;
}
