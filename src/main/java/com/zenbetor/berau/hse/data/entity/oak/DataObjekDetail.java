/*
 * Describes a detail entry with id, name, supervisor action, description, active flag, an uploaded
 * photo id and the id of a related observed object. It implements Parcelable for passing between
 * Android components. The writeToParcel method and the Parcel constructor must handle the same
 * seven fields in the same order, because a Parcel stores values by position only.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import android.os.Parcel;
import android.os.Parcelable;

public class DataObjekDetail implements Parcelable {
    private Integer id;
    private String name;
    private String directActionBySupervisors;
    private String description;
    private Boolean isActive;
    /**
     * The uploaded photo and the related observed object are stored as Integer ids, not as linked
     * objects. Either can be null.
     */
    private Integer uploadPhotoId;
    private Integer idObjekPengamatanObserve;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirectActionBySupervisors(String directActionBySupervisors) {
        this.directActionBySupervisors = directActionBySupervisors;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdObjekPengamatanObserve(Integer idObjekPengamatanObserve) {
        this.idObjekPengamatanObserve = idObjekPengamatanObserve;
    }

    public void setIsActive(Boolean active) {
        isActive = active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUploadPhotoId(Integer uploadPhotoId) {
        this.uploadPhotoId = uploadPhotoId;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDirectActionBySupervisors() {
        return directActionBySupervisors;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Integer getUploadPhotoId() {
        return uploadPhotoId;
    }

    public Integer getIdObjekPengamatanObserve() {
        return idObjekPengamatanObserve;
    }

    /**
     * The no-argument constructor leaves every field null until the setters fill it in.
     */
    public DataObjekDetail() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, name, directActionBySupervisors, description, isActive,
        // uploadPhotoId, idObjekPengamatanObserve. writeValue is used for the boxed numbers and
        // flag so that null survives the round trip.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.directActionBySupervisors);
        dest.writeString(this.description);
        dest.writeValue(this.isActive);
        dest.writeValue(this.uploadPhotoId);
        dest.writeValue(this.idObjekPengamatanObserve);
    }

    /**
     * Reads the fields back in the same order they were written. Each readValue result is cast to
     * the boxed type that was written, so a type mismatch here fails with a ClassCastException.
     */
    protected DataObjekDetail(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.directActionBySupervisors = in.readString();
        this.description = in.readString();
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.uploadPhotoId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idObjekPengamatanObserve = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Parcelable requires this CREATOR field. It rebuilds an instance through the protected Parcel
     * constructor and makes typed arrays for list and array reads.
     */
    public static final Parcelable.Creator<DataObjekDetail> CREATOR = new Parcelable.Creator<DataObjekDetail>() {
        @Override
        public DataObjekDetail createFromParcel(Parcel source) {
            return new DataObjekDetail(source);
        }

        @Override
        public DataObjekDetail[] newArray(int size) {
            return new DataObjekDetail[size];
        }
    };
}
