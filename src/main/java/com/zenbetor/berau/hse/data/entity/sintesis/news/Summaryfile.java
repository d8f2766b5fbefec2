/*
 * Holds the fileurl of one summary picture. It is Serializable, and Attachmentfile inherits this
 * single field unchanged.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A picture of a news summary.
 */
@Getter
@Setter
public class Summaryfile implements Serializable {

    @SerializedName("fileurl")
    @Expose
    private String fileurl;
}
