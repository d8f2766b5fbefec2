package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A privilege of the logged-in user; screens match on its code (e.g. "BERECORD_PJO").
 */
@Getter
@Setter
public class DataPrivilege {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("sortOrder")
    private Integer sortOrder;

    public DataPrivilege() {
    }
}
