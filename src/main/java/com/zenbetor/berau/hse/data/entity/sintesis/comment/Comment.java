package com.zenbetor.berau.hse.data.entity.sintesis.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One comment: who wrote it (userid, fullname, avatar URL), its HTML content and when.
 */
@Getter
@Setter
public class Comment {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("timecreated")
    @Expose
    private String timecreated;
}
