package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;

/**
 * The document type of a commissioning document or permit problem: the same document type as the
 * RFID permit check uses.
 */
public class DataDocumentType extends com.zenbetor.berau.hse.data.entity.rfid.DataDocumentType {

    protected DataDocumentType(Parcel in) {
        super(in);
    }

    public static final Creator<DataDocumentType> CREATOR = new Creator<DataDocumentType>() {
        @Override
        public DataDocumentType createFromParcel(Parcel source) {
            return new DataDocumentType(source);
        }

        @Override
        public DataDocumentType[] newArray(int size) {
            return new DataDocumentType[size];
        }
    };
}
