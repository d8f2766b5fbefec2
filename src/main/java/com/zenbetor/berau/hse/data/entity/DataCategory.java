/*
 * Moves one category between JSON and screens. Gson fills the fields by their serialized names.
 * Parcelable lets an instance travel in an Intent or Bundle: writeToParcel flattens it, and
 * CREATOR rebuilds it through the protected constructor.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Category: an inspection category from the offline master data (m_kategori_tipe), or a
 * BeEnviro category from the server.
 */
@Getter
@Setter
public class DataCategory implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    public DataCategory() {
    }

    protected DataCategory(Parcel in) {
        // readValue, paired with writeValue, keeps a null id null, which readInt could not do.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the constructor (id, name, description), or
        // values land in the wrong fields.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataCategory> CREATOR = new Creator<DataCategory>() {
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
