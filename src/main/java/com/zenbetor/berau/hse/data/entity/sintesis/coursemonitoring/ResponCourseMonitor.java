package com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the certificates of one role in one period. status is 200 on success.
 */
@Getter
@Setter
public class ResponCourseMonitor {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DataCourseMonitor> data;
}
