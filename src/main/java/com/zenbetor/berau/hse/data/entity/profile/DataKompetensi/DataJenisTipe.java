/*
 * Represents a public type record that links a document type and a status object, and writes
 * itself, including both nested objects, to an Android Parcel; CREATOR rebuilds it by reading the
 * fields in exactly the order writeToParcel wrote them.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DataJenisTipe implements Parcelable {
    private String id;
    private String nama;
    private DataDokumenTipe mDokumenTipe;
    private String deskripsi;
    private Long tanggalUpdate;
    private DataStatus mStatus;


    public DataJenisTipe() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nama);
        // The nested document type sits between the name and the description in the stream, so the
        // reading constructor must take it in that same third place.
        dest.writeParcelable(this.mDokumenTipe, flags);
        dest.writeString(this.deskripsi);
        dest.writeValue(this.tanggalUpdate);
        dest.writeParcelable(this.mStatus, flags);
    }

    protected DataJenisTipe(Parcel in) {
        this.id = in.readString();
        this.nama = in.readString();
        this.mDokumenTipe = in.readParcelable(DataDokumenTipe.class.getClassLoader());
        this.deskripsi = in.readString();
        this.tanggalUpdate = (Long) in.readValue(Long.class.getClassLoader());
        // Each nested Parcelable is read with its own class's loader, which lets the framework
        // resolve the class name that writeParcelable stored.
        this.mStatus = in.readParcelable(DataStatus.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataJenisTipe> CREATOR = new Parcelable.Creator<DataJenisTipe>() {
        @Override
        public DataJenisTipe createFromParcel(Parcel source) {
            return new DataJenisTipe(source);
        }

        @Override
        public DataJenisTipe[] newArray(int size) {
            return new DataJenisTipe[size];
        }
    };
}
