/*
 * Maps one flat JSON record, whose keys all start with erp_, onto Java fields for Gson, with a
 * getter and setter per field and no logic or checks between them. Numeric keys use boxed Integer,
 * so a missing or null key leaves null instead of zero. Unboxing such a value into an int throws
 * NullPointerException. Three keys are typed Object, which keeps whatever shape the JSON carries.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataCancelJoin {

    @SerializedName("erp_id")
    @Expose
    private Integer erpId;
    @SerializedName("erp_user_files")
    @Expose
    private String erpUserFiles;
    @SerializedName("erp_event_id")
    @Expose
    private Integer erpEventId;
    @SerializedName("erp_user_id")
    @Expose
    private Integer erpUserId;
    /**
     * Held as a 32-bit Integer. Gson rejects a fractional value, or one beyond the int range, with
     * JsonSyntaxException, and that fails the parse of the whole record.
     */
    @SerializedName("erp_reg_timestamp")
    @Expose
    private Integer erpRegTimestamp;
    @SerializedName("erp_register_by_user_id")
    @Expose
    private Integer erpRegisterByUserId;
    /**
     * The three numbered statuses are String while the matching erp_approval_ keys are Integer.
     * Gson's String adapter also accepts a bare JSON number or boolean and keeps its text, so
     * either form reads here.
     */
    @SerializedName("erp_status_1")
    @Expose
    private String erpStatus1;
    @SerializedName("erp_status_2")
    @Expose
    private String erpStatus2;
    @SerializedName("erp_status_3")
    @Expose
    private String erpStatus3;
    @SerializedName("erp_approval_1")
    @Expose
    private Integer erpApproval1;
    @SerializedName("erp_approval_2")
    @Expose
    private Integer erpApproval2;
    @SerializedName("erp_approval_3")
    @Expose
    private Integer erpApproval3;
    /**
     * Typed String here, whereas DataRegisEvent maps the same erp_status key to Integer. Gson's
     * Integer adapter only accepts a value that parses as an int.
     */
    @SerializedName("erp_status")
    @Expose
    private String erpStatus;
    /**
     * Because the field is Object, Gson's default adapter turns a JSON string into String, a
     * number into Double, an object into a map and an array into a list. Readers must check the
     * runtime type before casting.
     */
    @SerializedName("erp_status_date")
    @Expose
    private Object erpStatusDate;
    /**
     * Same Object handling as erpStatusDate: a numeric id arrives as Double, so 12 reads back as
     * 12.0 rather than as an Integer.
     */
    @SerializedName("erp_verif_by_user_id")
    @Expose
    private Object erpVerifByUserId;
    @SerializedName("erp_reg_id")
    @Expose
    private Integer erpRegId;

    public Integer getErpId() {
        return erpId;
    }

    public void setErpId(Integer erpId) {
        this.erpId = erpId;
    }

    public String getErpUserFiles() {
        return erpUserFiles;
    }

    public void setErpUserFiles(String erpUserFiles) {
        this.erpUserFiles = erpUserFiles;
    }

    public Integer getErpEventId() {
        return erpEventId;
    }

    public void setErpEventId(Integer erpEventId) {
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

    public Integer getErpRegisterByUserId() {
        return erpRegisterByUserId;
    }

    public void setErpRegisterByUserId(Integer erpRegisterByUserId) {
        this.erpRegisterByUserId = erpRegisterByUserId;
    }

    public String getErpStatus1() {
        return erpStatus1;
    }

    public void setErpStatus1(String erpStatus1) {
        this.erpStatus1 = erpStatus1;
    }

    public String getErpStatus2() {
        return erpStatus2;
    }

    public void setErpStatus2(String erpStatus2) {
        this.erpStatus2 = erpStatus2;
    }

    public String getErpStatus3() {
        return erpStatus3;
    }

    public void setErpStatus3(String erpStatus3) {
        this.erpStatus3 = erpStatus3;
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

    public String getErpStatus() {
        return erpStatus;
    }

    public void setErpStatus(String erpStatus) {
        this.erpStatus = erpStatus;
    }

    public Object getErpStatusDate() {
        return erpStatusDate;
    }

    public void setErpStatusDate(Object erpStatusDate) {
        this.erpStatusDate = erpStatusDate;
    }

    public Object getErpVerifByUserId() {
        return erpVerifByUserId;
    }

    public void setErpVerifByUserId(Object erpVerifByUserId) {
        this.erpVerifByUserId = erpVerifByUserId;
    }

    public Integer getErpRegId() {
        return erpRegId;
    }

    public void setErpRegId(Integer erpRegId) {
        this.erpRegId = erpRegId;
    }

}
