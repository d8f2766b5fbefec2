package com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the monitoring periods (years). status is 200 on success.
 */
@Getter
@Setter
public class ResponCourseMonitorPeriod {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private List<Integer> data;
}
