/*
 * Holds one vaccine look-up value as Gson reads it from JSON; each field carries @Expose and its
 * JSON key, and Lombok generates the getters and setters.
 */
package com.zenbetor.berau.hse.data.entity.vaccine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Vaccine look-up value (m_vaccine_lookup): a vaccine status or type.
 */
@Getter
@Setter
public class DataVaccineLookup {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("parentId")
    private Integer parentId;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("shortName")
    private String shortName;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Filled from the JSON key "sortOrder", while Lombok names its accessors after the field, as
     * getSortOder and setSortOder.
     */
    @Expose
    @SerializedName("sortOrder")
    private Integer sortOder;

    public DataVaccineLookup() {
    }
}
