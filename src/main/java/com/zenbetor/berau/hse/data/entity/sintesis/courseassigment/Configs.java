package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One assignment setting, e.g. plugin "file", subtype "assignsubmission", name "enabled", value
 * "1". extensions lists the accepted file types of the "filetypeslist" setting.
 */
@Getter
@Setter
public class Configs {

    @SerializedName("plugin")
    @Expose
    private String plugin;
    @SerializedName("subtype")
    @Expose
    private String subtype;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("extensions")
    @Expose
    private ArrayList<String> extensions;
}
