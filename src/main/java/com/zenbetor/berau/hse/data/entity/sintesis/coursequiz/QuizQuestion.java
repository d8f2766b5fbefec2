package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One question of a page: its HTML form, type, slot and sequence check (sent back on save), the
 * flag and the status text ("Not yet answered", ...).
 */
@Getter
@Setter
public class QuizQuestion {

    @SerializedName("slot")
    @Expose
    private Integer slot;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("html")
    @Expose
    private String html;
    @SerializedName("sequencecheck")
    @Expose
    private Integer sequencecheck;
    @SerializedName("flagged")
    @Expose
    private Boolean flagged;
    @SerializedName("status")
    @Expose
    private String status;
}
