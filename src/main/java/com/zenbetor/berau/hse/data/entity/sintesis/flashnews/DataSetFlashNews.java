/*
 * Carries the link between a flash news item and a user, plus its own id, mapped by Gson to
 * snake_case JSON keys.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.flashnews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataSetFlashNews {

    /**
     * Both references are Strings, unlike the Integer ids in DataFlashNews. Gson stores a JSON
     * number in them as its text.
     */
    @SerializedName("fid_flashnews_id")
    @Expose
    private String fidFlashnewsId;
    @SerializedName("fid_user_id")
    @Expose
    private String fidUserId;
    @SerializedName("id")
    @Expose
    private Integer id;

    public String getFidFlashnewsId() {
        return fidFlashnewsId;
    }

    public void setFidFlashnewsId(String fidFlashnewsId) {
        this.fidFlashnewsId = fidFlashnewsId;
    }

    public String getFidUserId() {
        return fidUserId;
    }

    public void setFidUserId(String fidUserId) {
        this.fidUserId = fidUserId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
