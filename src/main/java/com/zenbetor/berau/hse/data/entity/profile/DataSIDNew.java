/*
 * Holds three lists (kompetensi, spesialis and mcu) filled from JSON by Jackson, which skips
 * unknown fields, with Lombok generating accessors, equals and toString. It is passed between
 * Android components through a Parcel. The Parcel constructor and writeToParcel must handle the
 * lists in the same order.
 */
package com.zenbetor.berau.hse.data.entity.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.zenbetor.berau.hse.data.entity.profile.DataKompetensi.DataKompetensi;
import com.zenbetor.berau.hse.data.entity.profile.DataMedical.DataMedical;
import com.zenbetor.berau.hse.data.entity.profile.DataSpesialis.DataSpesialis;

import java.util.ArrayList;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class DataSIDNew implements Parcelable {

    private ArrayList<DataKompetensi> kompetensi;
    private ArrayList<DataSpesialis> spesialis;
    private ArrayList<DataMedical> mcu;

    public DataSIDNew() {
    }

    /**
     * Reads the lists in exactly the order writeToParcel writes them. Reordering only one side
     * would load data into the wrong list or fail.
     */
    protected DataSIDNew(Parcel in) {
        kompetensi = in.createTypedArrayList(DataKompetensi.CREATOR);
        spesialis = in.createTypedArrayList(DataSpesialis.CREATOR);
        mcu = in.createTypedArrayList(DataMedical.CREATOR);
    }

    public static final Creator<DataSIDNew> CREATOR = new Creator<DataSIDNew>() {
        @Override
        public DataSIDNew createFromParcel(Parcel source) {
            return new DataSIDNew(source);
        }

        @Override
        public DataSIDNew[] newArray(int size) {
            return new DataSIDNew[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, so createTypedArrayList returns null again instead
        // of an empty list.
        dest.writeTypedList(kompetensi);
        dest.writeTypedList(spesialis);
        dest.writeTypedList(mcu);
    }
}
