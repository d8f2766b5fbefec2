/*
 * Gson-mapped file entry with its URL and MIME type. It is Serializable because Module, which is
 * passed as a serialized extra, holds a list of these.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A file of a resource module.
 */
@Getter
@Setter
public class Content implements Serializable {

    @SerializedName("fileurl")
    @Expose
    private String fileurl;
    @SerializedName("mimetype")
    @Expose
    private String mimetype;
}
