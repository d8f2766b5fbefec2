/*
 * Holds one OAK lifting equipment row for Gson mapping and Parcelable transfer. idActObserve holds
 * the id of the conveyance type row one step up the chain. The parcel constructor reads the four
 * fields in the same order that writeToParcel writes them.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * OAK lifting equipment (m_oak_alat_angkat); idActObserve is the conveyance type it
 * belongs to.
 */
@Getter
@Setter
public class DataJenisAngkat implements Parcelable {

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
     * A null idActObserve survives both Gson and the parcel, because it is an Integer.
     */
    @Expose
    @SerializedName("idActObserve")
    private Integer idActObserve;

    public DataJenisAngkat() {
    }

    /**
     * The read order must match writeToParcel: id, name, description, idActObserve. Both Integer
     * fields go through readValue, so either can be null.
     */
    protected DataJenisAngkat(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.idActObserve = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Writes the two Integer fields with writeValue and the two strings with writeString, in the
     * same order the constructor reads them.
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
    public static final Creator<DataJenisAngkat> CREATOR = new Creator<DataJenisAngkat>() {
        @Override
        public DataJenisAngkat createFromParcel(Parcel source) {
            return new DataJenisAngkat(source);
        }

        @Override
        public DataJenisAngkat[] newArray(int size) {
            return new DataJenisAngkat[size];
        }
    };
}
