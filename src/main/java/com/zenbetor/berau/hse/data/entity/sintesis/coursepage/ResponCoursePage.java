/*
 * Gson-mapped answer with a message and the page modules listed under data.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.coursepage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of a page module.
 */
@Getter
@Setter
public class ResponCoursePage {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when data is absent from the JSON.
     */
    @SerializedName("data")
    @Expose
    private List<DataCoursePage> data;
}
