/*
 * Holds one document record (numeric id, nested type, storage path, two file names, MIME type and
 * description) and flattens it into an Android Parcel so it can be passed between components.
 * CREATOR rebuilds an instance through the protected constructor, which reads the fields back in
 * the order writeToParcel writes them.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DataDocument implements Parcelable {

    private Integer id;
    private DataDocumentType type;
    private String path;
    private String fileName;
    private String originalFileName;
    private String mimeType;
    private String description;

    public int describeContents() { return 0; }

    /**
     * Field order here must match the Parcel constructor exactly. writeValue is used for id so
     * that a null Integer survives the round trip.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeParcelable(this.type, flags);
        dest.writeString(this.path);
        dest.writeString(this.fileName);
        dest.writeString(this.originalFileName);
        dest.writeString(this.mimeType);
        dest.writeString(this.description);
    }

    protected DataDocument(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readParcelable(DataDocumentType.class.getClassLoader());
        this.path = in.readString();
        this.fileName = in.readString();
        this.originalFileName = in.readString();
        this.mimeType = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<DataDocument> CREATOR = new Parcelable.Creator<DataDocument>() {
        public DataDocument createFromParcel(Parcel source) {return new DataDocument(source);}

        public DataDocument[] newArray(int size) {return new DataDocument[size];}
    };

}
