package com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The certificates (role) of a role and the progress over them in percent.
 */
@Getter
@Setter
public class DataCourseMonitor {

    @SerializedName("role")
    @Expose
    private List<Role> role;
    @SerializedName("progress")
    @Expose
    private Double progress;
}
