/*
 * Parcelable position holding only an id and a name. The Parcel constructor reads them in the
 * order writeToParcel writes them.
 */
package com.zenbetor.berau.hse.data.entity.v2.sid;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * An employee position (structural, functional or reserved).
 */
@Getter
@Setter
public class Position implements Parcelable {

    private Integer id;

    private String name;

    public Position() {
    }

    protected Position(Parcel in) {
        // readValue with Integer's class loader returns the boxed value that writeValue stored, so
        // a null id survives the round trip instead of becoming zero.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Position> CREATOR = new Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel source) {
            return new Position(source);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };
}
