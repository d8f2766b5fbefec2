package com.zenbetor.berau.hse.data.entity.sib;

import android.os.Parcel;

import com.zenbetor.berau.hse.data.entity.v2.sid.Site;

/**
 * The sub-location of a SIB register: a location record of the SID service, parcelled as a site.
 */
public class DataLocationDetail extends Site {

    public DataLocationDetail() {
    }

    protected DataLocationDetail(Parcel in) {
        super(in);
    }

    public static final Creator<DataLocationDetail> CREATOR = new Creator<DataLocationDetail>() {
        @Override
        public DataLocationDetail createFromParcel(Parcel source) {
            return new DataLocationDetail(source);
        }

        @Override
        public DataLocationDetail[] newArray(int size) {
            return new DataLocationDetail[size];
        }
    };
}
