/*
 * A key and value pair that Lombok's @Data gives getters, setters, equals, hashCode and toString,
 * and that travels between components as a Parcelable.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DataConfig implements Parcelable {

    private String value;
    private String key;

    public DataConfig() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Value is written before key, and the Parcel constructor reads them in that order;
        // swapping one side mixes the two up.
        dest.writeString(this.value);
        dest.writeString(this.key);
    }

    protected DataConfig(Parcel in) {
        this.value = in.readString();
        this.key = in.readString();
    }

    public static final Parcelable.Creator<DataConfig> CREATOR = new Parcelable.Creator<DataConfig>() {
        @Override
        public DataConfig createFromParcel(Parcel source) {
            return new DataConfig(source);
        }

        @Override
        public DataConfig[] newArray(int size) {
            return new DataConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
