/*
 * Document type record that embeds a category and a group. Writing it to a Parcel writes each
 * nested object through its own writeToParcel, so the whole tree travels as one Parcel. Lombok
 * supplies accessors, equals, hashCode and toString.
 */
package com.zenbetor.berau.hse.data.entity.rfid;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

@Data
public class DataDocumentType implements Serializable, Parcelable {
    private Integer id;
    private DataCategory category;
    private DataGroup group;
    private String name;
    private String description;
    private String updateDate;

@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        // The nested objects are written as parcelables, so the Parcel constructor must read them
        // with readParcelable and matching class loaders, in this same order.
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.group, flags);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.updateDate);
    }

    protected DataDocumentType(Parcel in) {
        // Field order here mirrors writeToParcel; swapping two reads would put values into the
        // wrong fields or fail on the nested objects.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.category = in.readParcelable(DataCategory.class.getClassLoader());
        this.group = in.readParcelable(DataGroup.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.updateDate = in.readString();
    }

    public static final Parcelable.Creator<DataDocumentType> CREATOR = new Parcelable.Creator<DataDocumentType>() {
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
