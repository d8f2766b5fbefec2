package com.zenbetor.berau.hse.data.entity.sib;

import android.os.Parcel;

import com.zenbetor.berau.hse.data.entity.rfid.DataCategory;

/**
 * The category of a SIB master; the same record shape (id, name, description, update date) as a
 * permit category.
 */
public class DataSIBCategory extends DataCategory {

    protected DataSIBCategory(Parcel in) {
        super(in);
    }

    public static final Creator<DataSIBCategory> CREATOR = new Creator<DataSIBCategory>() {
        @Override
        public DataSIBCategory createFromParcel(Parcel source) {
            return new DataSIBCategory(source);
        }

        @Override
        public DataSIBCategory[] newArray(int size) {
            return new DataSIBCategory[size];
        }
    };
}
