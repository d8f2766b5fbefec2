package com.zenbetor.berau.hse.data.entity.sintesis.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A course section with its modules. visible is 1 for a shown section; progress is in percent.
 */
@Getter
@Setter
public class DataSection {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("visible")
    @Expose
    private Integer visible;
    @SerializedName("availabilityinfo")
    @Expose
    private String availabilityInfo;
    @SerializedName("enable")
    @Expose
    private Boolean enable;
    @SerializedName("progress")
    @Expose
    private Double progress;
    @SerializedName("modules")
    @Expose
    private List<Module> modules;
}
