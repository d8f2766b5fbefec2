package com.zenbetor.berau.hse.data.entity.sib;

import android.os.Parcel;

import com.zenbetor.berau.hse.data.entity.v2.sid.Site;

/**
 * The location of a SIB register: a location record of the SID service, parcelled as a site.
 */
public class DataLocation extends Site {

    public DataLocation() {
    }

    protected DataLocation(Parcel in) {
        super(in);
    }

    public static final Creator<DataLocation> CREATOR = new Creator<DataLocation>() {
        @Override
        public DataLocation createFromParcel(Parcel source) {
            return new DataLocation(source);
        }

        @Override
        public DataLocation[] newArray(int size) {
            return new DataLocation[size];
        }
    };
}
