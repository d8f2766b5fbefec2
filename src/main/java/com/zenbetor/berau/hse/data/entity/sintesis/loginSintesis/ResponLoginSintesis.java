package com.zenbetor.berau.hse.data.entity.sintesis.loginSintesis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the Sintesis sign-in; status is 200 on success.
 */
@Getter
@Setter
public class ResponLoginSintesis {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private DataLoginSintesis data;
}
