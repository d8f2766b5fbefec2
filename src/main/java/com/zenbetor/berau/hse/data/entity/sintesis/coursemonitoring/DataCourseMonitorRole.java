package com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One role of a period. role and progress are filled from the monitor answer of that role; open is
 * the row state on screen and is not sent by the server.
 */
@Getter
@Setter
public class DataCourseMonitorRole {

    @SerializedName("role_id")
    @Expose
    private Integer roleId;
    @SerializedName("role_name")
    @Expose
    private String roleName;
    @SerializedName("role")
    @Expose
    private List<Role> role;
    @SerializedName("progress")
    @Expose
    private Double progress;
    private Boolean open = false;
}
