package com.zenbetor.berau.hse.data.entity.berecord;

import android.os.Parcel;

/**
 * The working type picked for a BeRecord: a working type of the working permit service.
 */
public class DataWorkingType extends com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingType {

    public DataWorkingType() {
    }

    protected DataWorkingType(Parcel in) {
        super(in);
    }

    public static final Creator<DataWorkingType> CREATOR = new Creator<DataWorkingType>() {
        @Override
        public DataWorkingType createFromParcel(Parcel source) {
            return new DataWorkingType(source);
        }

        @Override
        public DataWorkingType[] newArray(int size) {
            return new DataWorkingType[size];
        }
    };
}
