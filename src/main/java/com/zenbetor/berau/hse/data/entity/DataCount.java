/*
 * Wraps one BigInteger count, with Lombok @Data accessors, so it can be passed between components
 * as a Parcelable.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;

import lombok.Data;

@Data
public class DataCount implements Parcelable {

    private BigInteger count;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BigInteger is Serializable, so it is written whole, null included, and cast back on
        // read.
        dest.writeSerializable(this.count);
    }

    protected DataCount(Parcel in) {
        this.count = (BigInteger) in.readSerializable();
    }

    public static final Creator<DataCount> CREATOR = new Creator<DataCount>() {
        @Override
        public DataCount createFromParcel(Parcel source) {
            return new DataCount(source);
        }

        @Override
        public DataCount[] newArray(int size) {
            return new DataCount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
