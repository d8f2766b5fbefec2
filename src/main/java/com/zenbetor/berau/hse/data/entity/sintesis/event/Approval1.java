package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One approval stage of a registration: the approver's name and the status text.
 */
@Getter
@Setter
public class Approval1 {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private String status;
}
