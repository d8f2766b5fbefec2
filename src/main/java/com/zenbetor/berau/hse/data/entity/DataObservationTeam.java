package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A member of the observation team (at most two), sent in "listKR".
 */
@Getter
@Setter
public class DataObservationTeam {

    @Expose
    @SerializedName("idKaryawan")
    private Integer employeeId;

    @Expose
    @SerializedName("nama")
    private String employeeName;

    @Expose
    @SerializedName("jabatan")
    private String employeePosition;

    public DataObservationTeam() {
    }
}
