/*
 * Maps a flat JSON record with erp_ keys onto fields through Gson, with one getter and setter each
 * and no checks. Its keys overlap DataCancelJoin, but the types differ: erp_event_id and
 * erp_register_by_user_id are String here and erp_status is Integer. The erp_status_ variants,
 * erp_status_date and erp_verif_by_user_id have no field here, so Gson skips those keys if they
 * appear.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRegisEvent {

    @SerializedName("erp_id")
    @Expose
    private Integer erpId;
    @SerializedName("erp_user_files")
    @Expose
    private String erpUserFiles;
    /**
     * A String, so the id is kept as the text sent; a JSON number 42 reads as "42", and comparing
     * it with an Integer id elsewhere needs a conversion.
     */
    @SerializedName("erp_event_id")
    @Expose
    private String erpEventId;
    @SerializedName("erp_user_id")
    @Expose
    private Integer erpUserId;
    @SerializedName("erp_reg_timestamp")
    @Expose
    private Integer erpRegTimestamp;
    @SerializedName("erp_register_by_user_id")
    @Expose
    private String erpRegisterByUserId;
    /**
     * Integer here: Gson's adapter accepts a JSON number or a quoted number. Text that does not
     * parse as an int fails the whole parse with JsonSyntaxException.
     */
    @SerializedName("erp_status")
    @Expose
    private Integer erpStatus;
    @SerializedName("erp_reg_id")
    @Expose
    private Integer erpRegId;
    @SerializedName("erp_approval_1")
    @Expose
    private Integer erpApproval1;
    @SerializedName("erp_approval_2")
    @Expose
    private Integer erpApproval2;
    @SerializedName("erp_approval_3")
    @Expose
    private Integer erpApproval3;

    public String getErpEventId() {
        return erpEventId;
    }

    public void setErpEventId(String erpEventId) {
        this.erpEventId = erpEventId;
    }

    public Integer getErpUserId() {
        return erpUserId;
    }

    public void setErpUserId(Integer erpUserId) {
        this.erpUserId = erpUserId;
    }

    public Integer getErpRegTimestamp() {
        return erpRegTimestamp;
    }

    public void setErpRegTimestamp(Integer erpRegTimestamp) {
        this.erpRegTimestamp = erpRegTimestamp;
    }

    public String getErpRegisterByUserId() {
        return erpRegisterByUserId;
    }

    public void setErpRegisterByUserId(String erpRegisterByUserId) {
        this.erpRegisterByUserId = erpRegisterByUserId;
    }

    public Integer getErpStatus() {
        return erpStatus;
    }

    public void setErpStatus(Integer erpStatus) {
        this.erpStatus = erpStatus;
    }

    public Integer getErpRegId() {
        return erpRegId;
    }

    public void setErpRegId(Integer erpRegId) {
        this.erpRegId = erpRegId;
    }

    public String getErpUserFiles() {
        return erpUserFiles;
    }

    public void setErpUserFiles(String erpUserFiles) {
        this.erpUserFiles = erpUserFiles;
    }

    public Integer getErpApproval1() {
        return erpApproval1;
    }

    public void setErpApproval1(Integer erpApproval1) {
        this.erpApproval1 = erpApproval1;
    }

    public Integer getErpApproval2() {
        return erpApproval2;
    }

    public void setErpApproval2(Integer erpApproval2) {
        this.erpApproval2 = erpApproval2;
    }

    public Integer getErpApproval3() {
        return erpApproval3;
    }

    public void setErpApproval3(Integer erpApproval3) {
        this.erpApproval3 = erpApproval3;
    }

    /**
     * erpId's accessors come last, but Gson binds fields by key, so member order has no effect on
     * parsing.
     */
    public Integer getErpId() {
        return erpId;
    }

    public void setErpId(Integer erpId) {
        this.erpId = erpId;
    }

}
