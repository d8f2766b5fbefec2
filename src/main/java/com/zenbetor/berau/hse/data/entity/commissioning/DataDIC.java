/*
 * Holds a named entry with a nullable id and an active flag and makes it Parcelable; Lombok's
 * @Data supplies accessors, equals, hashCode and toString.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DataDIC implements Parcelable {

    private Integer id;
    private String name;
    private boolean isActive;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        // A primitive boolean has no null case, so it is packed as one byte, 1 for true and 0 for
        // false; the constructor treats any non-zero byte as true.
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
    }

    protected DataDIC(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.isActive = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DataDIC> CREATOR = new Parcelable.Creator<DataDIC>() {
        @Override
        public DataDIC createFromParcel(Parcel source) {
            return new DataDIC(source);
        }

        @Override
        public DataDIC[] newArray(int size) {
            return new DataDIC[size];
        }
    };
}
