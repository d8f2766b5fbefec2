package com.zenbetor.berau.hse.data.entity.sintesis.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The user's completion of a module; state 1 is complete.
 */
@Getter
@Setter
public class Completiondata implements Serializable {

    @SerializedName("state")
    @Expose
    private Integer state;
}
