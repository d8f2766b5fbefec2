/*
 * Describes one attached file parsed from JSON: its name, modification time, size and URL. Gson
 * fills these fields, and callers use plain getters and setters.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.courseassigment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Submissionfile {
    @SerializedName("filename")
    @Expose
    private String filename;
    @SerializedName("timemodified")
    @Expose
    private Integer timemodified;
    /**
     * filesize is a Long, so sizes above 2147483647 bytes still parse. timemodified is an Integer,
     * so a value beyond int range makes Gson fail the parse.
     */
    @SerializedName("filesize")
    @Expose
    private Long filesize;
    @SerializedName("fileurl")
    @Expose
    private String fileurl;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public Integer getTimemodified() {
        return timemodified;
    }

    public void setTimemodified(Integer timemodified) {
        this.timemodified = timemodified;
    }

    public Long getFilesize() {
        return filesize;
    }

    public void setFilesize(Long filesize) {
        this.filesize = filesize;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }
}
