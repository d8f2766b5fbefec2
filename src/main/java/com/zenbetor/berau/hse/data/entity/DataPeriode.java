/*
 * A Parcelable description of a period: id, optional parent, code, names, description, active flag
 * and sort order. It can be built empty and filled by setters, built from all eight values, or
 * read from a Parcel. writeToParcel defines the wire order, and both the Parcel constructor and
 * readFromParcel follow it field by field. readFromParcel refills an existing instance, while the
 * constructor, reached through CREATOR, makes a new one.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DataPeriode implements Parcelable {

    //--------------------------------------------------------------
    // Attribute
    //--------------------------------------------------------------

    private Integer id;
    /**
     * parent is typed as Object, but writeToParcel casts it to Parcelable. It must therefore be
     * null or a Parcelable, or parcelling throws ClassCastException.
     */
    private Object parent;
    private String code;
    private String name;
    private String shortName;
    private String description;
    /**
     * isActive is a Boolean, not a boolean, so it may be null and is written with writeValue to
     * keep that null.
     */
    private Boolean isActive;
    private Integer sortOrder;

    //--------------------------------------------------------------
    // Getter Setter
    //--------------------------------------------------------------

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

    public void setParent(final Object parent) {
        this.parent = parent;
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

    public Object getParent() {
        return parent;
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

    //--------------------------------------------------------------
    // Method
    //--------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    public DataPeriode() {
    }

    public DataPeriode(Integer id, Object parent, String code, String name
            , String shortName, String description, Boolean isActive, Integer sortOrder) {
        this.id = id;
        this.parent = parent;
        this.code = code;
        this.name = name;
        this.shortName = shortName;
        this.description = description;
        this.isActive = isActive;
        this.sortOrder = sortOrder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        // writeParcelable records the parent's class name, so the reading side can rebuild
        // whatever Parcelable type was stored. A null parent is written as a null marker.
        dest.writeParcelable((Parcelable) this.parent, flags);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeString(this.description);
        dest.writeValue(this.isActive);
        dest.writeValue(this.sortOrder);
    }

    /**
     * This fills the fields of an existing instance in the same order writeToParcel used. Any
     * change to that order must be made here, in writeToParcel and in the Parcel constructor
     * together.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        // The class loader from this class is passed so the stored parent type can be found when
        // it is unparcelled.
        this.parent = source.readParcelable(DataPeriode.class.getClassLoader());
        this.code = source.readString();
        this.name = source.readString();
        this.shortName = source.readString();
        this.description = source.readString();
        this.isActive = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.sortOrder = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * The framework reaches this constructor through CREATOR. It repeats the reads of
     * readFromParcel so a new object comes out fully filled.
     */
    protected DataPeriode(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parent = in.readParcelable(DataPeriode.class.getClassLoader());
        this.code = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.description = in.readString();
        this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sortOrder = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataPeriode> CREATOR = new Parcelable.Creator<DataPeriode>() {
        @Override
        public DataPeriode createFromParcel(Parcel source) {
            return new DataPeriode(source);
        }

        @Override
        public DataPeriode[] newArray(int size) {
            return new DataPeriode[size];
        }
    };
}
