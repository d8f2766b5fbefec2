/*
 * Holds one permit check result (pass flag, alert type, message, working type and a list of
 * problems) and carries it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. CREATOR is how the framework and
 * DataWorkingPermit rebuild instances.
 */
package com.zenbetor.berau.hse.data.entity.workingpermit;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.rfid.DataProblems;

import java.util.List;

public class DataResultPermit implements Parcelable {

    /**
     * Boxed so it can be null; writeValue and readValue carry the null through the parcel.
     */
    private Boolean passed;

    private String alertType;

    private String message;

    private DataWorkingType workingType;

    private List<DataProblems> problems;

    public DataResultPermit() {

    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setPassed(Boolean passed) {
        this.passed = passed;
    }
    public void setProblems(List<DataProblems> problems) {
        this.problems = problems;
    }
    public void setWorkingType(DataWorkingType workingType) {
        this.workingType = workingType;
    }

    public Boolean getPassed() {return passed;}

    public String getAlertType() {return alertType;}

    public String getMessage() {return message;}

    public DataWorkingType getWorkingType() {return workingType;}

    public List<DataProblems> getProblems() {return problems;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this exact order and the Parcel constructor reads them back in the
        // same order, so adding or moving a field means changing both places.
        dest.writeValue(this.passed);
        dest.writeString(this.alertType);
        dest.writeString(this.message);
        dest.writeParcelable(this.workingType, flags);
        dest.writeTypedList(this.problems);
    }

    protected DataResultPermit(Parcel in) {
        this.passed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.alertType = in.readString();
        this.message = in.readString();
        this.workingType = in.readParcelable(DataWorkingType.class.getClassLoader());
        // A null problems list is written as a null typed list and comes back as null, not as an
        // empty list.
        this.problems = in.createTypedArrayList(DataProblems.CREATOR);
    }

    public static final Creator<DataResultPermit> CREATOR = new Creator<DataResultPermit>() {
        @Override
        public DataResultPermit createFromParcel(Parcel source) {
            return new DataResultPermit(source);
        }

        @Override
        public DataResultPermit[] newArray(int size) {
            return new DataResultPermit[size];
        }
    };
}
