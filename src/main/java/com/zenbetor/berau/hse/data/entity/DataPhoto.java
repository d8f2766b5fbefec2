/*
 * A photo attached to a report, held as base64 image text with two separate description fields,
 * plus a local content Uri. Gson maps the text fields to JSON. The Parcelable methods carry all
 * four fields, including the Uri, between Android components in one fixed order.
 */
package com.zenbetor.berau.hse.data.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPhoto implements Parcelable {

    //--------------------------------------------------------------
    // Attribute
    //--------------------------------------------------------------

    @SerializedName("image")
    @Expose
    private String imageBase64;
    /**
     * The JSON keys "deskripsi" and "description" map to two different fields, so a payload can
     * carry both independently.
     */
    @SerializedName("deskripsi")
    @Expose
    private String description;
    @SerializedName("description")
    @Expose
    private String imageDescription;

    /**
     * As a transient field, imageUri is skipped by Gson and never appears in JSON. It survives
     * only through parcelling.
     */
    private transient Uri imageUri;

    //--------------------------------------------------------------
    // Getter Setter
    //--------------------------------------------------------------

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }


    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    //--------------------------------------------------------------
    // Method
    //--------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageBase64);
        dest.writeString(this.description);
        dest.writeString(this.imageDescription);
        // The Uri is written last with writeParcelable, and a null Uri reads back as null. The
        // constructor reads it last with Uri's class loader.
        dest.writeParcelable(this.imageUri, flags);
    }

    public DataPhoto() {
    }

    protected DataPhoto(Parcel in) {
        this.imageBase64 = in.readString();
        this.description = in.readString();
        this.imageDescription = in.readString();
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
    }

    /**
     * CREATOR rebuilds a DataPhoto from a Parcel through the protected constructor.
     */
    public static final Creator<DataPhoto> CREATOR = new Creator<DataPhoto>() {
        @Override
        public DataPhoto createFromParcel(Parcel source) {
            return new DataPhoto(source);
        }

        @Override
        public DataPhoto[] newArray(int size) {
            return new DataPhoto[size];
        }
    };
}
