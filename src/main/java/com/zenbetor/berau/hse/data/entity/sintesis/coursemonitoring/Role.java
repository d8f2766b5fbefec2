package com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One certificate of a role: its name, its URL once issued, completion (1 = done) and expiry
 * (yyyy-MM-dd).
 */
@Getter
@Setter
public class Role {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("issued")
    @Expose
    private Boolean issued;
    @SerializedName("completionstate")
    @Expose
    private Integer completionstate;
    @SerializedName("expired_date")
    @Expose
    private String expiredDate;
    @SerializedName("is_expired")
    @Expose
    private Boolean isExpired;
}
