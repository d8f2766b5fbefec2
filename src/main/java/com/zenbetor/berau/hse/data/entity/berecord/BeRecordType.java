/*
 * Describes a BeRecord type, parsed from JSON by Gson and passed between Android components as a
 * Parcelable, with its DataLookUp type nested as a child parcelable. The constructor reads id,
 * name, description, isActive and type in the same order that writeToParcel writes them. CREATOR
 * builds instances through that constructor.
 */
package com.zenbetor.berau.hse.data.entity.berecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenbetor.berau.hse.data.entity.DataLookUp;

import lombok.Getter;
import lombok.Setter;

/**
 * The BeRecord type of a record, with its type look-up (e.g. code VIOLATION).
 */
@Getter
@Setter
public class BeRecordType implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("isActive")
    private Boolean isActive;

    @Expose
    @SerializedName("type")
    private DataLookUp type;

    public BeRecordType() {
    }

    protected BeRecordType(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The DataLookUp class loader lets the nested parcelable class be found. A null type
        // written by writeParcelable is read back as null.
        this.type = in.readParcelable(DataLookUp.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeValue(this.isActive);
        // flags is passed through so the nested object is written in the same context as this one.
        dest.writeParcelable(this.type, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BeRecordType> CREATOR = new Creator<BeRecordType>() {
        @Override
        public BeRecordType createFromParcel(Parcel source) {
            return new BeRecordType(source);
        }

        @Override
        public BeRecordType[] newArray(int size) {
            return new BeRecordType[size];
        }
    };
}
