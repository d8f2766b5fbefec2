/*
 * Describes one problem entry: a nested value and document type, plus alert type, reason and
 * expiry date kept as strings. It is Parcelable so it can sit in DataPermitUnitResult's problem
 * list when that list is parcelled.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DataPermitUnitProblems implements Parcelable {

    private DataValue value;
    private DataDocumentType documentType;
    private String alertType;
    private String reason;
    private String expiryDate;

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.value, flags);
        dest.writeParcelable(this.documentType, flags);
        dest.writeString(this.alertType);
        dest.writeString(this.reason);
        dest.writeString(this.expiryDate);
    }

    /**
     * Reads in the exact order writeToParcel writes, two parcelables then three strings. Swapping
     * any two strings would silently put values in the wrong fields, because either string reads
     * fine into either slot.
     */
    protected DataPermitUnitProblems(Parcel in) {
        this.value = in.readParcelable(DataValue.class.getClassLoader());
        this.documentType = in.readParcelable(DataDocumentType.class.getClassLoader());
        this.alertType = in.readString();
        this.reason = in.readString();
        this.expiryDate = in.readString();
    }

    public static final Parcelable.Creator<DataPermitUnitProblems> CREATOR = new Parcelable.Creator<DataPermitUnitProblems>() {
        public DataPermitUnitProblems createFromParcel(Parcel source) {return new DataPermitUnitProblems(source);}

        public DataPermitUnitProblems[] newArray(int size) {return new DataPermitUnitProblems[size];}
    };

}
