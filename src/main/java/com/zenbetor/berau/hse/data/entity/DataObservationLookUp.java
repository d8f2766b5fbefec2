/*
 * Holds one observed person's employee id, name and position, which Gson writes under the keys
 * idKaryawan, nama and jabatan.
 */
package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A person looked at during an observation, sent in "listOP".
 */
@Getter
@Setter
public class DataObservationLookUp {

    /**
     * Boxed, so an unset id stays null.
     */
    @Expose
    @SerializedName("idKaryawan")
    private Integer employeeId;

    @Expose
    @SerializedName("nama")
    private String employeeName;

    @Expose
    @SerializedName("jabatan")
    private String employeePosition;

    public DataObservationLookUp() {
    }
}
