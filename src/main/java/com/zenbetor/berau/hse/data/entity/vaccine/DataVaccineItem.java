package com.zenbetor.berau.hse.data.entity.vaccine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One vaccine of a record: its status and its type.
 */
@Getter
@Setter
public class DataVaccineItem {

    @Expose
    @SerializedName("statusVaccine")
    private DataVaccineLookup statusVaccine;

    @Expose
    @SerializedName("typeVaccine")
    private DataVaccineLookup typeVaccine;

    public DataVaccineItem() {
    }
}
