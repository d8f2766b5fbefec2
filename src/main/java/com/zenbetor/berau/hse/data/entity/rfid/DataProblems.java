/*
 * One problem found during a check: a document type, an alert type, a reason and an optional
 * expiry date, with a display label derived from that date. It can be passed between Android
 * components as a Parcel and carries its DataDocumentType inside.
 */
package com.zenbetor.berau.hse.data.entity.rfid;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.util.Helper;

import java.io.Serializable;

import lombok.Data;

@Data
public class DataProblems implements Serializable, Parcelable {

    private DataDocumentType documentType;
    private String alertType;
    private String reason;
    private String expiryDate;

    /**
     * Returns an empty string when there is no expiry date, so callers can show the label without
     * a null check; otherwise it defers to getDateLabel.
     */
    public String getTextLabel() {
        if (expiryDate != null) {
            return getDateLabel();
        } else {
            return "";
        }
    }

    public String getDateLabel() {
        // Asks Helper to convert expiryDate from the yyyy-MM-dd pattern to the dd MMM yyyy display
        // pattern.
        return Helper.convertStringToMyPattern(expiryDate, "yyyy-MM-dd", "dd MMM yyyy");
    }

@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.documentType, flags);
        dest.writeString(this.alertType);
        dest.writeString(this.reason);
        dest.writeString(this.expiryDate);
    }

    protected DataProblems(Parcel in) {
        this.documentType = in.readParcelable(DataDocumentType.class.getClassLoader());
        this.alertType = in.readString();
        this.reason = in.readString();
        this.expiryDate = in.readString();
    }

    public static final Parcelable.Creator<DataProblems> CREATOR = new Parcelable.Creator<DataProblems>() {
        @Override
        public DataProblems createFromParcel(Parcel source) {
            return new DataProblems(source);
        }

        @Override
        public DataProblems[] newArray(int size) {
            return new DataProblems[size];
        }
    };
}
