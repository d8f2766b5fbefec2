/*
 * Gson-mapped holder for the course list of a course list answer.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.allcourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The courses of a course list answer.
 */
@Getter
@Setter
public class DataAllCourse {

    /**
     * Null, not empty, when the JSON lacks courses.
     */
    @SerializedName("courses")
    @Expose
    private List<Course> courses;
}
