package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A menu the user's role opens. labelName is the menu key (e.g. "beHazard"), name its title.
 */
@Getter
@Setter
public class DataMenu {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("labelName")
    private String labelName;

    public DataMenu() {
    }
}
