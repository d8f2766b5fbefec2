/*
 * Holds one OAK material row for Gson mapping and Parcelable transfer. idActObserve holds the id
 * of the sub-activity one step up the chain. The parcel constructor reads the four fields in the
 * same order that writeToParcel writes them.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * OAK material (m_oak_material); idActObserve is the sub-activity it belongs to.
 */
@Getter
@Setter
public class DataMaterial implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * idActObserve is an Integer, so a missing parent id stays null instead of becoming zero.
     */
    @Expose
    @SerializedName("idActObserve")
    private Integer idActObserve;

    public DataMaterial() {
    }

    /**
     * The read order must match writeToParcel: id, name, description, idActObserve. readValue
     * returns either Integer as null if null was written.
     */
    protected DataMaterial(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.idActObserve = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Writes id, name, description and idActObserve in the order the constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeValue(this.idActObserve);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild rows and row arrays from a parcel.
     */
    public static final Creator<DataMaterial> CREATOR = new Creator<DataMaterial>() {
        @Override
        public DataMaterial createFromParcel(Parcel source) {
            return new DataMaterial(source);
        }

        @Override
        public DataMaterial[] newArray(int size) {
            return new DataMaterial[size];
        }
    };
}
