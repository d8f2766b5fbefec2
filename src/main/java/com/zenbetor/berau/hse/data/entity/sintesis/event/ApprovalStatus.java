/*
 * Holds the approval section of an event record as six nested objects, one per JSON key from
 * approval1 to approval5 plus verifikator. Gson fills each one by key name, so the order of the
 * keys in the JSON does not matter. A slot stays null when its key is absent or null, so callers
 * must check it before reading that level.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApprovalStatus {

    /**
     * The explicit null only restates the field default. It is what a caller sees until Gson or
     * setApproval1 assigns a value.
     */
    @SerializedName("approval1")
    @Expose
    private Approval1 approval1 = null;
    @SerializedName("verifikator")
    @Expose
    private Verifikator verifikator = null;
    @SerializedName("approval2")
    @Expose
    private Approval2 approval2 = null;
    @SerializedName("approval3")
    @Expose
    private Approval3 approval3 = null;
    @SerializedName("approval4")
    @Expose
    private Approval4 approval4 = null;
    @SerializedName("approval5")
    @Expose
    private Approval5 approval5 = null;

    public Approval1 getApproval1() {
        return approval1;
    }

    public void setApproval1(Approval1 approval1) {
        this.approval1 = approval1;
    }

    public Verifikator getVerifikator() {
        return verifikator;
    }

    public void setVerifikator(Verifikator verifikator) {
        this.verifikator = verifikator;
    }

    public Approval2 getApproval2() {
        return approval2;
    }

    public void setApproval2(Approval2 approval2) {
        this.approval2 = approval2;
    }

    public Approval3 getApproval3() {
        return approval3;
    }

    public void setApproval3(Approval3 approval3) {
        this.approval3 = approval3;
    }

    public Approval4 getApproval4() {
        return approval4;
    }

    public void setApproval4(Approval4 approval4) {
        this.approval4 = approval4;
    }

    public Approval5 getApproval5() {
        return approval5;
    }

    public void setApproval5(Approval5 approval5) {
        this.approval5 = approval5;
    }

}
