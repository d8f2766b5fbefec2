package com.zenbetor.berau.hse.data.entity.coaching;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A coaching topic of a plain (non JSON:API) coaching question.
 */
@Getter
@Setter
public class DataTopic {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    public DataTopic() {
    }
}
