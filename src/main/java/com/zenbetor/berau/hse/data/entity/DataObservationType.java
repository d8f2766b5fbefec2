/*
 * Holds one observation type of an object: its id, the object's id, an order value, and
 * description, title and note texts. Gson maps each field to the key in its SerializedName.
 */
package com.zenbetor.berau.hse.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Observation type of an object (m_obyek_observasi).
 */
@Getter
@Setter
public class DataObservationType {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("objectId")
    private Integer objectId;

    @Expose
    @SerializedName("order")
    private Integer order;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("note")
    private String note;

    public DataObservationType() {
    }
}
