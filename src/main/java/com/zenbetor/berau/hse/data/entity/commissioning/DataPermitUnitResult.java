/*
 * Records one check result, made of an assignment, a nullable pass flag, an alert type, a message
 * and a list of problems, all flattened into a Parcel. It is the element type of DataPermitUnit's
 * results list, so parcelling a DataPermitUnit writes each result and its problems in turn.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class DataPermitUnitResult implements Parcelable {

    private DataAssignments commissioningAssignment;
    private Boolean passed;
    private String alertType;
    private String message;
    private List<DataPermitUnitProblems> problems;

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.commissioningAssignment, flags);
        // writeValue keeps all three states of the Boolean (true, false and null), which a
        // primitive write would lose.
        dest.writeValue(this.passed);
        dest.writeString(this.alertType);
        dest.writeString(this.message);
        dest.writeList(this.problems);
    }

    protected DataPermitUnitResult(Parcel in) {
        this.commissioningAssignment = in.readParcelable(DataAssignments.class.getClassLoader());
        this.passed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.alertType = in.readString();
        this.message = in.readString();
        // Creating a fresh list here means problems is never null after unparceling.
        this.problems = new ArrayList<DataPermitUnitProblems>();
        in.readList(this.problems, DataPermitUnitProblems.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataPermitUnitResult> CREATOR = new Parcelable.Creator<DataPermitUnitResult>() {
        public DataPermitUnitResult createFromParcel(Parcel source) {return new DataPermitUnitResult(source);}

        public DataPermitUnitResult[] newArray(int size) {return new DataPermitUnitResult[size];}
    };

}
