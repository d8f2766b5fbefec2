/*
 * A Gson-mapped and Parcelable record of the people attached to a report (reporter, PIC, verifier,
 * evaluator) plus its status id. The JSON keys are mapped onto English field names.
 * getTaskListColor turns the status id into a background drawable for a task list row.
 * writeToParcel and the protected Parcel constructor share one field order, which CREATOR uses to
 * rebuild instances.
 */
package com.zenbetor.berau.hse.data.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.zenbetor.berau.hse.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPair implements Parcelable {

    //--------------------------------------------------------------
    // Attribute
    //--------------------------------------------------------------

    @SerializedName("pelaporId")
    @Expose
    private Integer reporterId;
    @SerializedName("picId")
    @Expose
    private Integer picId;
    @SerializedName("verifikatorId")
    @Expose
    private Integer verifierId;
    @SerializedName("evaluatorId")
    @Expose
    private Integer evaluatorId;
    @SerializedName("statusId")
    @Expose
    private Integer statusId;

    // Picks the task list background for the report status
    public Drawable getTaskListColor(Context context) {
        // statusId is unboxed on every comparison, so it must be non-null here or a
        // NullPointerException is thrown. Codes are checked group by group, and the first match
        // wins. For example, 712 falls into the escalation group, 3100 gives the confirmed
        // background, and an unlisted code such as 999 falls through to the "other" background.
        if (statusId.intValue() == 1000 ||
                statusId.intValue() == 2100) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_submitted);
        } else if (statusId.intValue() == 311) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_open);
        } else if (statusId.intValue() == 511) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_done);
        } else if (statusId.intValue() == 6000 ||
                statusId.intValue() == 2001 ||
                statusId.intValue() == 6001) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_rejected);
        } else if (statusId.intValue() == 710 ||
                statusId.intValue() == 711 ||
                statusId.intValue() == 712) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_escalation);
        } else if (statusId.intValue() == 3000 ||
                statusId.intValue() == 3100 ||
                statusId.intValue() == 3200) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_confirmed);
        } else if (statusId.intValue() == 631 ||
                statusId.intValue() == 611 ||
                statusId.intValue() == 612) {
            return ContextCompat.getDrawable(context, R.drawable.bg_report_overdue);
        } else {
            // This default catches every status id not listed above, so a new status still gets a
            // drawable.
            return ContextCompat.getDrawable(context, R.drawable.bg_report_other);
        }

    }

    //--------------------------------------------------------------
    // Getter Setter
    //--------------------------------------------------------------

    public Integer getReporterId() {
        return reporterId;
    }

    public void setReporterId(Integer reporterId) {
        this.reporterId = reporterId;
    }

    public Integer getPicId() {
        return picId;
    }

    public void setPicId(Integer picId) {
        this.picId = picId;
    }

    public Integer getVerifierId() {
        return verifierId;
    }

    public void setVerifierId(Integer verifierId) {
        this.verifierId = verifierId;
    }

    public Integer getEvaluatorId() {
        return evaluatorId;
    }

    public void setEvaluatorId(Integer evaluatorId) {
        this.evaluatorId = evaluatorId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    //--------------------------------------------------------------
    // Method
    //--------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes use writeValue so a null id survives the round trip. Their order must match
        // the reads in the Parcel constructor.
        dest.writeValue(this.reporterId);
        dest.writeValue(this.picId);
        dest.writeValue(this.verifierId);
        dest.writeValue(this.evaluatorId);
        dest.writeValue(this.statusId);
    }

    public DataPair() {
    }

    protected DataPair(Parcel in) {
        this.reporterId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.picId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.verifierId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.evaluatorId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * CREATOR rebuilds a DataPair through the protected constructor. newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<DataPair> CREATOR = new Parcelable.Creator<DataPair>() {
        @Override
        public DataPair createFromParcel(Parcel source) {
            return new DataPair(source);
        }

        @Override
        public DataPair[] newArray(int size) {
            return new DataPair[size];
        }
    };
}
