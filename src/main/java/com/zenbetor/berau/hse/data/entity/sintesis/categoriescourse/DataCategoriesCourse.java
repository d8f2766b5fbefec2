/*
 * Gson-mapped category row with id, name, visibility flag and course count, read via Lombok
 * accessors.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.categoriescourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One course category; visible is 1 for a shown category.
 */
@Getter
@Setter
public class DataCategoriesCourse {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("visible")
    @Expose
    private Integer visible;
    /**
     * Number of courses in the category as sent by the server; null if absent.
     */
    @SerializedName("coursecount")
    @Expose
    private Integer coursecount;
}
