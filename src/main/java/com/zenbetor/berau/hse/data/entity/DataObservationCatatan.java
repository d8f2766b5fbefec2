/*
 * Pairs an observation-object id with a note text. Gson maps the pair as "idObyekObservasi" and
 * "catatan", and it can also be passed through Android Parcels. The Integer goes through
 * writeValue/readValue so it may be null, and the note goes through writeString/readString. A
 * two-argument constructor fills both fields at once.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataObservationCatatan implements Parcelable{
    @Expose
    @SerializedName("idObyekObservasi")
    private Integer idObyekObservasi;

    @Expose
    @SerializedName("catatan")
    private String catatan;

    public Integer getIdObyekObservasi() {
        return idObyekObservasi;
    }

    public void setIdObyekObservasi(Integer idObyekObservasi) {
        this.idObyekObservasi = idObyekObservasi;
    }

    public String getCatatan() {
        return catatan;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the id, then the note. The Parcel constructor below reads in exactly this
        // order.
        dest.writeValue(this.idObyekObservasi);
        dest.writeString(this.catatan);
    }

    public DataObservationCatatan() {
    }

    protected DataObservationCatatan(Parcel in) {
        // readValue returns the Integer boxed or null, so the cast keeps a null id intact.
        this.idObyekObservasi = (Integer) in.readValue(Integer.class.getClassLoader());
        this.catatan = in.readString();
    }

    public static final Parcelable.Creator<DataObservationCatatan> CREATOR = new Parcelable.Creator<DataObservationCatatan>() {
        @Override
        public DataObservationCatatan createFromParcel(Parcel source) {
            return new DataObservationCatatan(source);
        }

        @Override
        public DataObservationCatatan[] newArray(int size) {
            return new DataObservationCatatan[size];
        }
    };

    /**
     * Sets both fields at once. The second parameter becomes catatan.
     */
    public DataObservationCatatan(Integer idObyekObservasi, String dataCatatan) {
        this.idObyekObservasi = idObyekObservasi;
        this.catatan = dataCatatan;
    }
}
