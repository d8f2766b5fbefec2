package com.zenbetor.berau.hse.data.entity.vaccine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A vaccination record as sent to the server: the employee, the vaccine items (status and type),
 * the vaccination and submit dates, the certificate code, and who submitted and scanned it.
 */
@Getter
@Setter
public class BodyInputVaccine {

    @Expose
    @SerializedName("employee")
    private Employee employee;

    @Expose
    @SerializedName("beVaccineItems")
    private List<DataVaccineItem> beVaccineItems;

    @Expose
    @SerializedName("vaccineDate")
    private String vaccineDate;

    @Expose
    @SerializedName("submitDate")
    private String submitDate;

    @Expose
    @SerializedName("codeSertifikat")
    private String codeSertifikat;

    @Expose
    @SerializedName("submitBy")
    private Employee submitBy;

    @Expose
    @SerializedName("scannedBy")
    private Employee scannedBy;

    public BodyInputVaccine() {
    }
}
