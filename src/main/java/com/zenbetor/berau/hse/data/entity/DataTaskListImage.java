/*
 * Holds one document image: a document id, a type id, Base64 image text, a description and a local
 * Uri. Gson maps JSON keys onto the first four fields; the Uri has no JSON mapping. writeToParcel
 * and the Parcel constructor handle the five fields in the same order, and that order must stay
 * aligned.
 */
package com.zenbetor.berau.hse.data.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Entity
 */

public class DataTaskListImage implements Parcelable {

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "idDokumen")
    private Integer idDocument;

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "idTipe")
    private Integer idType;

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "image")
    private String imageBase64;

    @Getter
    @Setter
    @Expose
    @SerializedName(value = "deskripsi")
    private String description;

    @Getter
    @Setter
    private Uri imageUri;

    public DataTaskListImage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets null Integer ids survive the round trip through readValue, which
        // writeInt could not do.
        dest.writeValue(this.idDocument);
        dest.writeValue(this.idType);
        dest.writeString(this.imageBase64);
        dest.writeString(this.description);
        // The Uri is written as a nested Parcelable; a null Uri is written as null and read back
        // as null.
        dest.writeParcelable(this.imageUri, flags);
    }

    protected DataTaskListImage(Parcel in) {
        this.idDocument = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageBase64 = in.readString();
        this.description = in.readString();
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<DataTaskListImage> CREATOR = new Creator<DataTaskListImage>() {
        @Override
        public DataTaskListImage createFromParcel(Parcel source) {
            return new DataTaskListImage(source);
        }

        @Override
        public DataTaskListImage[] newArray(int size) {
            return new DataTaskListImage[size];
        }
    };
}
