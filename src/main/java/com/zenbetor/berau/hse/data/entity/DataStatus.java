/*
 * Reads and writes the inherited id, name, description and filter through the parent's getters and
 * setters, so this subclass adds no fields of its own and only supplies the Parcel form.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A workflow status (id and name), as the BeEnviro status, made Parcelable for the SIB and BeGems
 * entities that travel in intents.
 */
public class DataStatus extends com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataStatus implements Parcelable {

    public DataStatus() {
    }

    protected DataStatus(Parcel in) {
        // Reads back with readInt and then readString three times, in the order writeToParcel
        // writes; adding a parent field means adding it at the same position in both methods.
        setId(in.readInt());
        setName(in.readString());
        setDescription(in.readString());
        setFilter(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getName());
        dest.writeString(getDescription());
        dest.writeString(getFilter());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataStatus> CREATOR = new Creator<DataStatus>() {
        @Override
        public DataStatus createFromParcel(Parcel source) {
            return new DataStatus(source);
        }

        @Override
        public DataStatus[] newArray(int size) {
            return new DataStatus[size];
        }
    };
}
