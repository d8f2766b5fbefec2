package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A quiz; a non-empty password means the attempt needs one.
 */
@Getter
@Setter
public class DataQuizByCourse {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("password")
    @Expose
    private String password;
}
