/*
 * Stores one offline record in Realm under a unique string id and can also be passed through
 * Android Parcels. type and jsonData are marked @Required, so Realm rejects null for them, while
 * label, createdDate and fullJsonData may be null. The date is kept as a plain string.
 * writeToParcel and the Parcel constructor move all six strings in the same fixed order. An object
 * rebuilt from a Parcel is a plain Java object until it is saved to Realm.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class DataOffline extends RealmObject implements Parcelable {
    @PrimaryKey
    private String id;

    @Required
    private String type;
    private String label;
    private String createdDate;

    @Required
    private String jsonData;
    private String fullJsonData;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public DataOffline() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public String getFullJsonData() {
        return fullJsonData;
    }

    public void setFullJsonData(String fullJsonData) {
        this.fullJsonData = fullJsonData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written with writeString, which accepts null. The constructor below reads
        // them back in the same order: id, type, label, createdDate, jsonData, fullJsonData.
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.label);
        dest.writeString(this.createdDate);
        dest.writeString(this.jsonData);
        dest.writeString(this.fullJsonData);
    }

    /**
     * Reading out of order would silently swap the string values between fields, because all six
     * share the same type.
     */
    protected DataOffline(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.label = in.readString();
        this.createdDate = in.readString();
        this.jsonData = in.readString();
        this.fullJsonData = in.readString();
    }

    public static final Parcelable.Creator<DataOffline> CREATOR = new Parcelable.Creator<DataOffline>() {
        @Override
        public DataOffline createFromParcel(Parcel source) {
            return new DataOffline(source);
        }

        @Override
        public DataOffline[] newArray(int size) {
            return new DataOffline[size];
        }
    };
}
