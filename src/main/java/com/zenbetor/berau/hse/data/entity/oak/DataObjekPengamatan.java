/*
 * Maps one OAK observed object row through Gson, with Lombok accessors. idActObserve holds the id
 * of the lifting equipment one step up the chain. Unlike its parent types, this class is not
 * Parcelable.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * OAK observed object (m_oak_objek_pengamatan); idActObserve is the lifting equipment it
 * belongs to.
 */
@Getter
@Setter
public class DataObjekPengamatan {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("idActObserve")
    private Integer idActObserve;

    public DataObjekPengamatan() {
    }
}
