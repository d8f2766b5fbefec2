/*
 * Holds six string fields (id, nama, idPerusahaan, idParent, isActive, idDivisi) and is Parcelable
 * so the object can pass between Android components. writeToParcel and the Parcel constructor move
 * the fields in one fixed order, and CREATOR rebuilds instances from a Parcel.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class DataParent implements Parcelable {

    private String id, nama, idPerusahaan, idParent, isActive, idDivisi;

    // Parcelling
    protected DataParent(Parcel in){
        // The order must mirror writeToParcel; because every field is a String, a mismatch swaps
        // values without any error.
        this.id = in.readString();
        this.nama = in.readString();
        this.idPerusahaan = in.readString();
        this.idParent = in.readString();
        this.isActive = in.readString();
        this.idDivisi = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nama);
        dest.writeString(this.idPerusahaan);
        dest.writeString(this.idParent);
        dest.writeString(this.isActive);
        dest.writeString(this.idDivisi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataParent> CREATOR = new Creator<DataParent>() {
        @Override
        public DataParent createFromParcel(Parcel in) {
            return new DataParent(in);
        }

        @Override
        public DataParent[] newArray(int size) {
            return new DataParent[size];
        }
    };


}
