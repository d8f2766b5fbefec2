/*
 * Gson-mapped holder for one cover picture entry of a course.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.allcourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A course cover picture.
 */
@Getter
@Setter
public class Overviewfile {

    /**
     * URL string, null when absent.
     */
    @SerializedName("fileurl")
    @Expose
    private String fileurl;
}
