package com.zenbetor.berau.hse.data.entity.oak;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Reference to an OAK object by id, as sent in an OAK report.
 */
@Getter
@Setter
public class DataOAKObject {

    @Expose
    @SerializedName("id")
    private Integer id;

    public DataOAKObject() {
    }
}
