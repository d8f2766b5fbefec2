package com.zenbetor.berau.hse.data.entity.vaccine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer to a sent vaccination record; on rejection employee is the holder the certificate
 * belongs to.
 */
@Getter
@Setter
public class DataResultVaccine {

    @Expose
    @SerializedName("status")
    private Boolean status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("employee")
    private Employee employee;

    public DataResultVaccine() {
    }
}
