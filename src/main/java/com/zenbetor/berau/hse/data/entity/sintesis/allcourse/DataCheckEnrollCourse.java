package com.zenbetor.berau.hse.data.entity.sintesis.allcourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One enrolment method of a course. type is "self" or "auto_enroll"; a self enrolment may need a
 * password.
 */
@Getter
@Setter
public class DataCheckEnrollCourse {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("enrol_using_password")
    @Expose
    private Boolean enrolUsingPassword;
    @SerializedName("title_text")
    @Expose
    private String titleText;
}
