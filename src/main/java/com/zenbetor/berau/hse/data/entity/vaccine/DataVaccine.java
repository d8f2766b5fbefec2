package com.zenbetor.berau.hse.data.entity.vaccine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A stored vaccination record: the body that was sent, with its id.
 */
@Getter
@Setter
public class DataVaccine extends BodyInputVaccine {

    @Expose
    @SerializedName("id")
    private Integer id;

    public DataVaccine() {
    }
}
