/*
 * Holds one flash news item as Gson reads it from JSON, with each field bound to a snake_case key
 * through @SerializedName. @Expose keeps each field in play when Gson is set to skip fields
 * without that annotation. The getters and setters only store and return values, with no checks or
 * conversion. The class is Serializable, and Java serialization writes it whole because every
 * field is a String or an Integer, both of which are serializable.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.flashnews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataFlashNews implements Serializable {

    /**
     * A boxed Integer, so a missing or null JSON key leaves this null, and a caller that unboxes
     * it must check for null first.
     */
    @SerializedName("flashnews_id")
    @Expose
    private Integer flashnewsId;
    @SerializedName("flashnews_title")
    @Expose
    private String flashnewsTitle;
    @SerializedName("flashnews_url")
    @Expose
    private String flashnewsUrl;
    /**
     * The three dates stay as raw text in whatever form the JSON carries. Nothing here parses
     * them, so comparing a start date with an end date needs a parse by the caller.
     */
    @SerializedName("insert_date")
    @Expose
    private String insertDate;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("fid_user_id")
    @Expose
    private Integer fidUserId;
    @SerializedName("flashnews_detail_url")
    @Expose
    private String flashnewsDetailUrl;

    public Integer getFlashnewsId() {
        return flashnewsId;
    }

    public void setFlashnewsId(Integer flashnewsId) {
        this.flashnewsId = flashnewsId;
    }

    public String getFlashnewsTitle() {
        return flashnewsTitle;
    }

    public void setFlashnewsTitle(String flashnewsTitle) {
        this.flashnewsTitle = flashnewsTitle;
    }

    public String getFlashnewsUrl() {
        return flashnewsUrl;
    }

    public void setFlashnewsUrl(String flashnewsUrl) {
        this.flashnewsUrl = flashnewsUrl;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getFidUserId() {
        return fidUserId;
    }

    public void setFidUserId(Integer fidUserId) {
        this.fidUserId = fidUserId;
    }

    public String getFlashnewsDetailUrl() {
        return flashnewsDetailUrl;
    }

    public void setFlashnewsDetailUrl(String flashnewsDetailUrl) {
        this.flashnewsDetailUrl = flashnewsDetailUrl;
    }
}
