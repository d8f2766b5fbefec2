/*
 * Describes one commissioned unit: its owning Company, type detail, two commissioning statuses,
 * identifying numbers, four photo id and token pairs for front, left, right and back, plus lists
 * of values and sites. writeToParcel flattens nested Parcelables and lists in a fixed order, and
 * the protected constructor, reached through CREATOR, reads them back in that same order, so the
 * nested types must themselves be Parcelable.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zenbetor.berau.hse.data.entity.v2.sid.Company;

import java.util.List;

import lombok.Data;

/**
 * The class Data unit.
 */
@Data
public class DataUnit implements Parcelable {

    private Integer id;
    private Company company;
    private DataTypeDetail typeDetail;
    /**
     * status and commissioningStatus share a type and are told apart only by position in the
     * parcel, so swapping their write or read order swaps them silently.
     */
    private DataStatusCommissioning status;
    private DataStatusCommissioning commissioningStatus;
    private String sidCode;
    private String hullNumber;
    private String engineNumber;
    private String chassisNumber;
    private String frontPhotoId;
    private String frontPhotoToken;
    private String leftPhotoId;
    private String leftPhotoToken;
    private String rightPhotoId;
    private String rightPhotoToken;
    private String backPhotoId;
    private String backPhotoToken;
    private List<DataValue> values;
    private List<DataUnitSite> sites;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeValue(this.id);
        // writeParcelable stores the class name before the nested object's own data, which is why
        // the reads below pass a class loader able to find that class.
        dest.writeParcelable(this.company, flags);
        dest.writeParcelable(this.typeDetail, flags);
        dest.writeParcelable(this.status, flags);
        dest.writeParcelable(this.commissioningStatus, flags);
        dest.writeString(this.sidCode);
        dest.writeString(this.hullNumber);
        dest.writeString(this.engineNumber);
        dest.writeString(this.chassisNumber);
        dest.writeString(this.frontPhotoId);
        dest.writeString(this.frontPhotoToken);
        dest.writeString(this.leftPhotoId);
        dest.writeString(this.leftPhotoToken);
        dest.writeString(this.rightPhotoId);
        dest.writeString(this.rightPhotoToken);
        dest.writeString(this.backPhotoId);
        dest.writeString(this.backPhotoToken);
        // writeTypedList writes the size and then each element without class names; a null list is
        // written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.values);
        dest.writeTypedList(this.sites);
    }

    protected DataUnit(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.company = in.readParcelable(Company.class.getClassLoader());
        this.typeDetail = in.readParcelable(DataTypeDetail.class.getClassLoader());
        this.status = in.readParcelable(DataStatusCommissioning.class.getClassLoader());
        this.commissioningStatus = in.readParcelable(DataStatusCommissioning.class.getClassLoader());
        this.sidCode = in.readString();
        this.hullNumber = in.readString();
        this.engineNumber = in.readString();
        this.chassisNumber = in.readString();
        this.frontPhotoId = in.readString();
        this.frontPhotoToken = in.readString();
        this.leftPhotoId = in.readString();
        this.leftPhotoToken = in.readString();
        this.rightPhotoId = in.readString();
        this.rightPhotoToken = in.readString();
        this.backPhotoId = in.readString();
        this.backPhotoToken = in.readString();
        // Lists come back as new ArrayList instances built through each element type's CREATOR,
        // not as the original list objects.
        this.values = in.createTypedArrayList(DataValue.CREATOR);
        this.sites = in.createTypedArrayList(DataUnitSite.CREATOR);
    }

    public static final Creator<DataUnit> CREATOR = new Creator<DataUnit>() {
        @Override
        public DataUnit createFromParcel(Parcel source) {
            return new DataUnit(source);
        }

        @Override
        public DataUnit[] newArray(int size) {
            return new DataUnit[size];
        }
    };
}
