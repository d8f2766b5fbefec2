/*
 * A report line item that Gson maps to and from JSON and that can be passed as a Parcelable: an
 * object id, an object-detail id, a description, a list of detail entries and one attached photo.
 * writeToParcel and the protected Parcel constructor handle the five fields in the same order. The
 * nested list and photo are parcelled through their own CREATOR and class loader.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataReport implements Parcelable {

    //--------------------------------------------------------------
    // Attribute
    //--------------------------------------------------------------

    @Expose
    @SerializedName("idObyek")
    private Integer objectId;

    /**
     * The field named detail holds the "idObyekDetil" id and is reached through getObjectDetail
     * and setObjectDetail.
     */
    @Expose
    @SerializedName("idObyekDetil")
    private Integer detail;

    @Expose
    @SerializedName("deskripsi")
    private String description;

    /**
     * The list starts empty, so a new report parcels an empty list. If setDetailList stores null,
     * writeTypedList writes a null marker and the rebuilt report gets a null list, not an empty
     * one.
     */
    @Expose
    @SerializedName("carRegisterDetil")
    private List<DataObjectDetail> detailList = new ArrayList<>();

    @Expose
    @SerializedName("fileFoto")
    private DataPhoto photo;

    //--------------------------------------------------------------
    // Getter Setter
    //--------------------------------------------------------------

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getObjectDetail() {
        return detail;
    }

    public void setObjectDetail(Integer detail) {
        this.detail = detail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public List<DataObjectDetail> getDetailList() {
        return detailList;
    }

    /**
     * The list is stored as given, so later changes by the caller show up in this report.
     */
    public void setDetailList(List<DataObjectDetail> detailList) {
        this.detailList = detailList;
    }


    public DataPhoto getPhoto() {
        return photo;
    }

    public void setPhoto(DataPhoto photo) {
        this.photo = photo;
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
        dest.writeValue(this.objectId);
        dest.writeValue(this.detail);
        dest.writeString(this.description);
        // The elements of the typed list are written without class names. The reading side must
        // therefore use DataObjectDetail.CREATOR, as the constructor does.
        dest.writeTypedList(this.detailList);
        dest.writeParcelable(this.photo, flags);
    }

    public DataReport() {
    }

    /**
     * The reads follow the same order as writeToParcel: objectId, detail, description, detail
     * list, then photo.
     */
    protected DataReport(Parcel in) {
        this.objectId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.detail = (Integer) in.readValue(Integer.class.getClassLoader());
        this.description = in.readString();
        this.detailList = in.createTypedArrayList(DataObjectDetail.CREATOR);
        // The photo is read with DataPhoto's class loader and comes back null if none was written.
        this.photo = in.readParcelable(DataPhoto.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataReport> CREATOR = new Parcelable.Creator<DataReport>() {
        @Override
        public DataReport createFromParcel(Parcel source) {
            return new DataReport(source);
        }

        @Override
        public DataReport[] newArray(int size) {
            return new DataReport[size];
        }
    };
}
