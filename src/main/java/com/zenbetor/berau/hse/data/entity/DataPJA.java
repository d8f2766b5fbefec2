/*
 * A plain data holder for a PJA entry that can be passed between Android components as a
 * Parcelable. It holds a name plus integer ids for itself, its parent, its site and its type, and
 * an active flag. writeToParcel and the private Parcel constructor must handle the fields in the
 * same order, and CREATOR ties the two together for the framework.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Integer fields are parcelled with writeValue, so any of them may be null when
 * parceling.
 */
public class DataPJA implements Parcelable {
    //--------------------------------------------------------------
    // Attribute
    //--------------------------------------------------------------
    private Integer id;
    /**
     * This field is parcelled with writeString, which also keeps a null.
     */
    private String name;
    private Integer id_parent;
    private Integer id_site;
    private Integer id_pja_type;
    /**
     * is_active is an Integer rather than a boolean, so callers compare it as a number and must
     * allow for null.
     */
    private Integer is_active;

    //--------------------------------------------------------------
    // Get and Set
    //--------------------------------------------------------------

    public DataPJA() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIdParent() {
        return id_parent;
    }

    public void setIdParent(Integer id_parent) {
        this.id_parent = id_parent;
    }

    public Integer getIdSite() {
        return id_site;
    }

    public void setIdSite(Integer id_site) {
        this.id_site = id_site;
    }

    public Integer getIdPjaType() {
        return id_pja_type;
    }

    public void setIdPjaType(Integer id_pja_type) {
        this.id_pja_type = id_pja_type;
    }

    public Integer getIsActive() {
        return is_active;
    }

    public void setIsActive(Integer is_active) {
        this.is_active = is_active;
    }

    //--------------------------------------------------------------
    // Method
    //--------------------------------------------------------------

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }


    /**
     * The framework calls CREATOR to rebuild objects from a Parcel. newArray only allocates an
     * array of the given size with every slot null.
     */
    public static final Parcelable.Creator<DataPJA> CREATOR = new Parcelable.Creator<DataPJA>() {
        @Override
        public DataPJA createFromParcel(Parcel in) {
            return new DataPJA(in);
        }

        @Override
        public DataPJA[] newArray(int size) {
            return new DataPJA[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The sequence id, name, id_parent, id_site, id_pja_type, is_active is the wire order.
        // Reordering or adding a write without changing the constructor makes every later field
        // read the wrong value.
        out.writeValue(this.id);
        out.writeString(this.name);
        out.writeValue(this.id_parent);
        out.writeValue(this.id_site);
        out.writeValue(this.id_pja_type);
        out.writeValue(this.is_active);

    }

    /**
     * Reads in writeToParcel order. Any field can come back null, as it was written.
     */
    private DataPJA(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.id_parent = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id_site = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id_pja_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.is_active = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
