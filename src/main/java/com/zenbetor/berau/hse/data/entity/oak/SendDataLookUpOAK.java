/*
 * Represents one lookup entry (id, parent id, code, names, description, active flag and sort
 * order) that the other report classes point to, and lets it pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * toString returns only the name, so any text built from the object shows the name.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import android.os.Parcel;
import android.os.Parcelable;

public class SendDataLookUpOAK implements Parcelable {

    private Integer id;
    private Integer parentId;
    private String code;
    private String name;
    private String shortName;
    private String description;
    private Boolean isActive;
    private Integer sortOrder;

    public void setCode(final String code) {
        this.code = code;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setIsActive(final Boolean isActive) {
        this.isActive = isActive;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setParentId(final Integer parentId) {
        this.parentId = parentId;
    }

    public void setShortName(final String shortName) {
        this.shortName = shortName;
    }

    public void setSortOrder(final Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    /**
     * Sets only name; every other field stays null, so an entry built this way has no id or code.
     */
    public SendDataLookUpOAK(String nameSpinner) {
        this.name = nameSpinner;
    }

    @Override
    public String toString() {
        return name;
    }

    public SendDataLookUpOAK(){

    }

    /**
     * Reads in exactly the order writeToParcel writes: id, parentId, code, name, shortName,
     * description, isActive, sortOrder. Swapping any two would put values into the wrong fields or
     * break a cast.
     */
    protected SendDataLookUpOAK(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        parentId = (Integer) in.readValue(Integer.class.getClassLoader());
        code = in.readString();
        name = in.readString();
        shortName = in.readString();
        description = in.readString();
        isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed fields because it records a type tag and accepts null,
        // whereas passing a null Integer to writeInt would fail on unboxing.
        dest.writeValue(id);
        dest.writeValue(parentId);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(description);
        dest.writeValue(isActive);
        dest.writeValue(sortOrder);
    }

    /**
     * Android looks up this static field to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<SendDataLookUpOAK> CREATOR = new Parcelable.Creator<SendDataLookUpOAK>() {
        @Override
        public SendDataLookUpOAK createFromParcel(Parcel source) {
            return new SendDataLookUpOAK(source);
        }

        @Override
        public SendDataLookUpOAK[] newArray(int size) {
            return new SendDataLookUpOAK[size];
        }
    };
}
