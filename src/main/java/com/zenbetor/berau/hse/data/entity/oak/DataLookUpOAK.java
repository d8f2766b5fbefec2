/*
 * Describes a generic lookup entry with id, parent id, code, names, description, active flag and
 * sort order. Other classes use it for conclusion, shift, suitability, risk and team layer. It
 * implements Parcelable so it can travel in an Android Parcel: writeToParcel flattens the fields
 * in a fixed order, and the Parcel constructor reached through CREATOR reads them back in that
 * same order.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import android.os.Parcel;
import android.os.Parcelable;

public class DataLookUpOAK implements Parcelable {
    private Integer id;
    /**
     * parentId holds only the parent's id as a number, unlike the location classes, which keep the
     * whole parent object.
     */
    private Integer parentId;
    private String code;
    private String name;
    private String shortName;
    private String description;
    private Boolean isActive;
    private Integer sortOrder;

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsActive(Boolean active) {
        isActive = active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSortOrder(Integer sortOrder) {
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
     * Sets only the name and leaves every other field null. This suits an entry built just for
     * display.
     */
    public DataLookUpOAK(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns only the name, so any widget that renders this object through toString shows the
        // name. It returns null if no name was set.
        return name;
    }

    public DataLookUpOAK() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the fields contain no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue, which records a type tag and keeps null. Strings go
        // through writeString, which also keeps null. If you add, remove or reorder a line here,
        // make the same change in the Parcel constructor, because values are read back by position
        // and not by name.
        dest.writeValue(this.id);
        dest.writeValue(this.parentId);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeString(this.description);
        dest.writeValue(this.isActive);
        dest.writeValue(this.sortOrder);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: id, parentId, code, name,
     * shortName, description, isActive, sortOrder. Any mismatch shifts every later field or fails
     * a cast.
     */
    protected DataLookUpOAK(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.code = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.description = in.readString();
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances. createFromParcel
     * hands the Parcel to the protected constructor, and newArray builds typed arrays of the given
     * size.
     */
    public static final Parcelable.Creator<DataLookUpOAK> CREATOR = new Parcelable.Creator<DataLookUpOAK>() {
        @Override
        public DataLookUpOAK createFromParcel(Parcel source) {
            return new DataLookUpOAK(source);
        }

        @Override
        public DataLookUpOAK[] newArray(int size) {
            return new DataLookUpOAK[size];
        }
    };
}
