package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of a file upload: the stored files; empty or missing when nothing was stored.
 */
@Getter
@Setter
public class ResponUploadFileAssignment {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Submissionfile> data;
}
