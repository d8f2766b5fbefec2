/*
 * Holds one image reference for a content item: its id, a content id and a content token. It
 * flattens that reference to and from an Android Parcel. DataContent writes these objects as a
 * typed list and rebuilds them through CREATOR. Any change to the three-field order has to be made
 * in writeToParcel, readFromParcel and the Parcel constructor together.
 */
package com.zenbetor.berau.hse.data.entity.campaign;

import android.os.Parcel;
import android.os.Parcelable;

public class DataImage implements Parcelable {
    private Integer id;
    private Integer contentId;
    private String contentToken;

    public void setContentId(final Integer contentId) {
        this.contentId = contentId;
    }

    public void setContentToken(final String contentToken) {
        this.contentToken = contentToken;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public Integer getContentId() {
        return contentId;
    }

    public String getContentToken() {
        return contentToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Integer fields use writeValue with a type tag, so null values come back as null.
        dest.writeValue(this.id);
        dest.writeValue(this.contentId);
        dest.writeString(this.contentToken);
    }

    /**
     * Fills an existing instance rather than creating a new one. It reads the same order the
     * constructor uses, so the Parcel must be positioned at data that writeToParcel produced.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.contentId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.contentToken = source.readString();
    }

    public DataImage() {
    }

    protected DataImage(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contentToken = in.readString();
    }

    /**
     * DataContent's createTypedArrayList calls createFromParcel once for each list element.
     */
    public static final Parcelable.Creator<DataImage> CREATOR = new Parcelable.Creator<DataImage>() {
        @Override
        public DataImage createFromParcel(Parcel source) {
            return new DataImage(source);
        }

        @Override
        public DataImage[] newArray(int size) {
            return new DataImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
