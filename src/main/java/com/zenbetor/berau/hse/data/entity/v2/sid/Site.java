/*
 * A Location subclass with no fields of its own. It only adds Parcelable support through a
 * matching write and read pair plus CREATOR.
 */
package com.zenbetor.berau.hse.data.entity.v2.sid;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.v2.beats.Location;

import java.math.BigInteger;

/**
 * A site: a location of the site level. The parcel keeps the id, name, short name, active flag and
 * centre; the parent and type are not parcelled.
 */
public class Site extends Location implements Parcelable {

    public Site() {
    }

    /**
     * These six reads must follow writeToParcel's order. Adding a parcelled field means adding it
     * at the same position on both sides.
     */
    protected Site(Parcel in) {
        setId((BigInteger) in.readSerializable());
        setName(in.readString());
        setShortName(in.readString());
        // Boolean and Double go through readValue and writeValue rather than primitive calls, so a
        // null flag or coordinate comes back as null instead of a default.
        setIsActive((Boolean) in.readValue(Boolean.class.getClassLoader()));
        setCenterLatitude((Double) in.readValue(Double.class.getClassLoader()));
        setCenterLongitude((Double) in.readValue(Double.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(getId());
        dest.writeString(getName());
        dest.writeString(getShortName());
        dest.writeValue(getIsActive());
        dest.writeValue(getCenterLatitude());
        dest.writeValue(getCenterLongitude());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild a Site from a parcel, and
     * newArray supplies typed arrays.
     */
    public static final Creator<Site> CREATOR = new Creator<Site>() {
        @Override
        public Site createFromParcel(Parcel source) {
            return new Site(source);
        }

        @Override
        public Site[] newArray(int size) {
            return new Site[size];
        }
    };
}
