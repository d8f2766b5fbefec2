/*
 * Holds the overall outcome of a working permit check for one employee: a pass flag, an alert
 * type, three messages and a list of per-permit DataResultPermit results. It is a Parcelable whose
 * writeToParcel and Parcel constructor must keep the same field order. The results list is written
 * and rebuilt through DataResultPermit's own parcel code and CREATOR, so a change there also
 * changes this format.
 */
package com.zenbetor.berau.hse.data.entity.workingpermit;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.List;

public class DataWorkingPermit implements Parcelable {

    /**
     * Boxed so a missing value stays null across the parcel instead of becoming false.
     */
    private Boolean passed;

    private String alertType;

    private String message;

    private String messageBeRecord;

    private String messageAssignment;

    private Employee employee;

    private List<DataResultPermit> results;

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }
    public void setEmployee(Employee employee) {
        this.employee = employee;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setMessageAssignment(String messageAssignment) {
        this.messageAssignment = messageAssignment;
    }
    public void setMessageBeRecord(String messageBeRecord) {
        this.messageBeRecord = messageBeRecord;
    }
    public void setPassed(Boolean passed) {
        this.passed = passed;
    }
    public void setResults(List<DataResultPermit> results) {
        this.results = results;
    }

    public Boolean getPassed() {return passed;}

    public String getAlertType() {return alertType;}

    public String getMessage() {return message;}

    public String getMessageBeRecord() {return messageBeRecord;}

    public String getMessageAssignment() {return messageAssignment;}

    public Employee getEmployee() {return employee;}

    public List<DataResultPermit> getResults() {return results;}

    public DataWorkingPermit() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is passed, alertType, message, messageBeRecord, messageAssignment, employee,
        // results; the constructor below must read in this same order or every later field shifts.
        dest.writeValue(this.passed);
        dest.writeString(this.alertType);
        dest.writeString(this.message);
        dest.writeString(this.messageBeRecord);
        dest.writeString(this.messageAssignment);
        dest.writeParcelable(this.employee, flags);
        dest.writeTypedList(this.results);
    }

    protected DataWorkingPermit(Parcel in) {
        this.passed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.alertType = in.readString();
        this.message = in.readString();
        this.messageBeRecord = in.readString();
        this.messageAssignment = in.readString();
        // Employee is read with its own class loader so readParcelable can find its class; a null
        // employee comes back as null.
        this.employee = in.readParcelable(Employee.class.getClassLoader());
        // Each element is rebuilt through DataResultPermit.CREATOR, which reads the nested fields
        // in DataResultPermit's write order.
        this.results = in.createTypedArrayList(DataResultPermit.CREATOR);
    }

    public static final Creator<DataWorkingPermit> CREATOR = new Creator<DataWorkingPermit>() {
        @Override
        public DataWorkingPermit createFromParcel(Parcel source) {
            return new DataWorkingPermit(source);
        }

        @Override
        public DataWorkingPermit[] newArray(int size) {
            return new DataWorkingPermit[size];
        }
    };
}
