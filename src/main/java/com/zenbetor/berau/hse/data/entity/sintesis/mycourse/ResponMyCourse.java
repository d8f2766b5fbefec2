/*
 * Gson target for the enrolled courses: an error flag, a message, and a list of DataMyCourse, each
 * carrying its progress and visibility as the server sent them.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.mycourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the courses the user is enrolled in.
 */
@Getter
@Setter
public class ResponMyCourse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DataMyCourse> data;
}
