package com.zenbetor.berau.hse.data.entity.rfid;

import android.os.Parcel;

/**
 * The group of a document type; the same record shape (id, name, description, update date) as a
 * category.
 */
public class DataGroup extends DataCategory {

    protected DataGroup(Parcel in) {
        super(in);
    }

    public static final Creator<DataGroup> CREATOR = new Creator<DataGroup>() {
        @Override
        public DataGroup createFromParcel(Parcel source) {
            return new DataGroup(source);
        }

        @Override
        public DataGroup[] newArray(int size) {
            return new DataGroup[size];
        }
    };
}
