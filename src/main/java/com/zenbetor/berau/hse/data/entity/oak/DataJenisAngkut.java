/*
 * Holds one OAK conveyance type row for Gson mapping and Parcelable transfer. idActObserve holds
 * the id of the tool type one step up the chain. The parcel constructor reads the four fields in
 * the same order that writeToParcel writes them.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * OAK conveyance type (m_oak_jenis_alat_angkut); idActObserve is the tool type it belongs
 * to.
 */
@Getter
@Setter
public class DataJenisAngkut implements Parcelable {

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
     * idActObserve is an Integer, so a row with no parent keeps null both after Gson mapping and
     * after parcelling.
     */
    @Expose
    @SerializedName("idActObserve")
    private Integer idActObserve;

    public DataJenisAngkut() {
    }

    /**
     * The read order must match writeToParcel: id, name, description, idActObserve. Changing one
     * side without the other would misread every later field.
     */
    protected DataJenisAngkut(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.idActObserve = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The Integer fields use writeValue so that null is preserved, and the strings use
     * writeString.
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
    public static final Creator<DataJenisAngkut> CREATOR = new Creator<DataJenisAngkut>() {
        @Override
        public DataJenisAngkut createFromParcel(Parcel source) {
            return new DataJenisAngkut(source);
        }

        @Override
        public DataJenisAngkut[] newArray(int size) {
            return new DataJenisAngkut[size];
        }
    };
}
