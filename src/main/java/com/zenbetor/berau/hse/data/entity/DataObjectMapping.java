/*
 * Holds five nullable Integer values and lets them cross Android Parcel boundaries. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR is what the Parcelable contract calls to rebuild an instance, or an array of
 * instances, from a Parcel. The five fields have no checks and no defaults, so any of them may be
 * null.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DataObjectMapping implements Parcelable {
    private Integer id;
    private Integer idObyekDetil;
    private Integer idKategoriTipe;
    private Integer idGoldenRule;
    private Integer isActive;

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setIdGoldenRule(final Integer idGoldenRule) {
        this.idGoldenRule = idGoldenRule;
    }

    public void setIdKategoriTipe(final Integer idKategoriTipe) {
        this.idKategoriTipe = idKategoriTipe;
    }

    public void setIdObyekDetil(final Integer idObyekDetil) {
        this.idObyekDetil = idObyekDetil;
    }

    public void setIsActive(final Integer isActive) {
        this.isActive = isActive;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdObyekDetil() {
        return idObyekDetil;
    }

    public Integer getIdKategoriTipe() {
        return idKategoriTipe;
    }

    public Integer getIdGoldenRule() {
        return idGoldenRule;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public DataObjectMapping() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idObyekDetil);
        dest.writeValue(this.idKategoriTipe);
        dest.writeValue(this.idGoldenRule);
        dest.writeValue(this.isActive);
    }

    /**
     * Reads must follow writeToParcel's order: id, idObyekDetil, idKategoriTipe, idGoldenRule,
     * isActive. A new field has to go in at the same position in both methods, or every value
     * after it shifts into the wrong field.
     */
    protected DataObjectMapping(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idObyekDetil = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idKategoriTipe = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idGoldenRule = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isActive = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The Parcelable contract looks up this static field by name to rebuild objects, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<DataObjectMapping> CREATOR = new Parcelable.Creator<DataObjectMapping>() {
        @Override
        public DataObjectMapping createFromParcel(Parcel source) {
            return new DataObjectMapping(source);
        }

        @Override
        public DataObjectMapping[] newArray(int size) {
            return new DataObjectMapping[size];
        }
    };
}
