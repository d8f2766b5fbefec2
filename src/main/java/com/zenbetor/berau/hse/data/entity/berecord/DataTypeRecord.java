/*
 * Plain Gson model of a BeRecord type whose type field is parsed as a nested DataLookUp object;
 * unlike BeRecordType it is not Parcelable.
 */
package com.zenbetor.berau.hse.data.entity.berecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenbetor.berau.hse.data.entity.DataLookUp;

import lombok.Getter;
import lombok.Setter;

/**
 * A BeRecord type as listed with its type look-up expanded.
 */
@Getter
@Setter
public class DataTypeRecord {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private DataLookUp type;

    public DataTypeRecord() {
    }
}
