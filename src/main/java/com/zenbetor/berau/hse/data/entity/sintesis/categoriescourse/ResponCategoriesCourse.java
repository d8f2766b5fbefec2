/*
 * Gson-mapped answer holding an error flag and the list of course categories.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.categoriescourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the course categories.
 */
@Getter
@Setter
public class ResponCategoriesCourse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Maps the JSON array data; null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<DataCategoriesCourse> data;
}
