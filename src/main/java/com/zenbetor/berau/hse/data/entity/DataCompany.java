/*
 * Carries one company between JSON and screens. Gson fills the fields by serialized name. For
 * Parcelable, writeToParcel flattens the five fields and the protected constructor, called through
 * CREATOR, reads them back.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Company picked from the offline master data (m_perusahaan): id, code, code name, name
 * and active flag.
 */
@Getter
@Setter
public class DataCompany implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("codeName")
    private String codeName;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("isActive")
    private Integer isActive;

    public DataCompany() {
    }

    protected DataCompany(Parcel in) {
        // id and isActive are boxed Integers read with readValue, so a null written by writeValue
        // comes back as null instead of failing.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.code = in.readString();
        this.codeName = in.readString();
        this.name = in.readString();
        this.isActive = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five writes must stay in the same order as the five reads above (id, code, codeName,
        // name, isActive). A change on one side only shifts every later value.
        dest.writeValue(this.id);
        dest.writeString(this.code);
        dest.writeString(this.codeName);
        dest.writeString(this.name);
        dest.writeValue(this.isActive);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only plain values and no file descriptors.
        return 0;
    }

    public static final Creator<DataCompany> CREATOR = new Creator<DataCompany>() {
        @Override
        public DataCompany createFromParcel(Parcel source) {
            return new DataCompany(source);
        }

        @Override
        public DataCompany[] newArray(int size) {
            // Returns an array of nulls of the given size, which the platform fills when it
            // unparcels a list of companies.
            return new DataCompany[size];
        }
    };
}
