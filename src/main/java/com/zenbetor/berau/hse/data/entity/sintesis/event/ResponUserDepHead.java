/*
 * Gson target for the department-head check: an error flag, a message, and a list of
 * DataUserDepHead entries under the data key.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the department-head check.
 */
@Getter
@Setter
public class ResponUserDepHead {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DataUserDepHead> data;
}
