package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the DIC check: data is true for a DIC user.
 */
@Getter
@Setter
public class ResponUserDic {

    @SerializedName("data")
    @Expose
    private Boolean data;
}
