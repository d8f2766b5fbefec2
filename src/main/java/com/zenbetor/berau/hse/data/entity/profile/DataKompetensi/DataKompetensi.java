/*
 * Carries an id, kode, deskripsi, an expiry timestamp and nested DataStatus and DataJenisTipe
 * objects, and is Parcelable so it can pass between Android components. A Parcel holds no field
 * names, so writeToParcel and the Parcel constructor must handle fields in the same order.
 * Lombok's @Data adds the accessors, equals, hashCode and toString.
 */
package com.zenbetor.berau.hse.data.entity.profile.DataKompetensi;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.util.Helper;

import lombok.Data;

@Data
public class DataKompetensi implements Parcelable {

    private String id, kode, deskripsi;
    private Long tanggalKadaluarsa;
    private DataStatus mStatus;
    private DataJenisTipe mJenisTipe;

    /**
     * Builds the label by prefixing the expiry timestamp, formatted as day, full month name and
     * four-digit year.
     */
    public String getExpiredDateLabel(){
        return "EXPIRED : " + Helper.convertTimestampToMyPattern(tanggalKadaluarsa, "dd MMMM yyyy");
    }

    // Parcelling part
    protected DataKompetensi(Parcel in){
        // Reads in exactly the order writeToParcel writes; reordering either side misassigns every
        // later field.
        this.id = in.readString();
        this.kode = in.readString();
        this.deskripsi = in.readString();
        // readValue pairs with writeValue so a null tanggalKadaluarsa survives the round trip.
        this.tanggalKadaluarsa = (Long) in.readValue(Long.class.getClassLoader());
        this.mStatus = in.readParcelable(DataStatus.class.getClassLoader());
        this.mJenisTipe = in.readParcelable(DataJenisTipe.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.kode);
        dest.writeString(this.deskripsi);
        dest.writeValue(this.tanggalKadaluarsa);
        dest.writeParcelable(this.mStatus, flags);
        dest.writeParcelable(this.mJenisTipe, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataKompetensi> CREATOR = new Creator<DataKompetensi>() {
        @Override
        public DataKompetensi createFromParcel(Parcel in) {
            return new DataKompetensi(in);
        }

        @Override
        public DataKompetensi[] newArray(int size) {
            return new DataKompetensi[size];
        }
    };
}
