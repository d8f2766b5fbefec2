/*
 * Maps one JSON object with six integer keys onto boxed Integer fields. Gson fills them, and
 * callers read them back through plain getters and setters. No field is checked or derived from
 * another.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.allcourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataActivityComplete {
    /**
     * Every field is a 32-bit Integer. Gson fails the whole parse if any of these keys carries a
     * number outside int range or a non-numeric string. A missing key leaves its field null, not
     * 0.
     */
    @SerializedName("cmid")
    @Expose
    private Integer cmid;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("state")
    @Expose
    private Integer state;
    /**
     * timecompleted follows the same int range rule. A value one past 2147483647 stops the parse
     * rather than wrapping.
     */
    @SerializedName("timecompleted")
    @Expose
    private Integer timecompleted;
    @SerializedName("overrideby")
    @Expose
    private Integer overrideby;
    @SerializedName("tracking")
    @Expose
    private Integer tracking;

    public Integer getCmid() {
        return cmid;
    }

    public void setCmid(Integer cmid) {
        this.cmid = cmid;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getTimecompleted() {
        return timecompleted;
    }

    public void setTimecompleted(Integer timecompleted) {
        this.timecompleted = timecompleted;
    }

    public Integer getOverrideby() {
        return overrideby;
    }

    public void setOverrideby(Integer overrideby) {
        this.overrideby = overrideby;
    }

    public Integer getTracking() {
        return tracking;
    }

    public void setTracking(Integer tracking) {
        this.tracking = tracking;
    }
}
