/*
 * Gson target for a URL module reply: the message key maps to text and the data key to a list of
 * DataCourseUrl records.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.courseurl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of a URL module.
 */
@Getter
@Setter
public class ResponCourseUrl {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DataCourseUrl> data;
}
