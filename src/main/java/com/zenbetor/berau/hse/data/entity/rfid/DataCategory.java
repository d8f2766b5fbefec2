/*
 * Category record that can be passed between Android components as a Parcel and also implements
 * Serializable; Lombok supplies accessors, equals, hashCode and toString.
 */
package com.zenbetor.berau.hse.data.entity.rfid;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

@Data
public class DataCategory implements Serializable, Parcelable {
    private Integer id;
    private String name;
    private String description;
    private String updateDate;

@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer id so that a null id survives the round trip; the
        // Parcel constructor must read the fields in exactly this order.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.updateDate);
    }

    protected DataCategory(Parcel in) {
        // The cast matches the Integer that writeValue wrote first; the strings follow in write
        // order.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.updateDate = in.readString();
    }

    public static final Parcelable.Creator<DataCategory> CREATOR = new Parcelable.Creator<DataCategory>() {
        @Override
        public DataCategory createFromParcel(Parcel source) {
            return new DataCategory(source);
        }

        @Override
        public DataCategory[] newArray(int size) {
            return new DataCategory[size];
        }
    };
}
