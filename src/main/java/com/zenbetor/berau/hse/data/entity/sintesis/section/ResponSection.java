/*
 * Gson target for a course's sections: an error flag and a list of DataSection, each with its
 * modules. No message key is mapped.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the sections of a course.
 */
@Getter
@Setter
public class ResponSection {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private List<DataSection> data;
}
