/*
 * Carries one object-detail entry that Gson fills from JSON and that can pass between Android
 * components as a Parcelable. Gson maps the JSON keys named in @SerializedName onto these fields,
 * and the Parcel code writes and reads the same six fields in one order. No equals, hashCode or
 * toString are generated, so instances compare by identity.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class DataObjectDetail implements Parcelable {

    @SerializedName("idCarRegister")
    @Expose
    private Integer idCarRegister;

    @SerializedName(value = "idObyekDetil", alternate = "id")
    @Expose
    private Integer id;

    @SerializedName("nama")
    @Expose
    private String name;

    @SerializedName("idObyek")
    @Expose
    private Integer objectId;

    @SerializedName("idSumberdata")
    @Expose
    private Integer dataSourceId;

    @SerializedName("idObjectDetilMapings")
    @Expose
    private String[] idObjectDetilMapings;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.idCarRegister);
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.objectId);
        dest.writeValue(this.dataSourceId);
        // writeStringArray stores a null array as length -1 and createStringArray turns that back
        // into null, so null and empty arrays stay distinct.
        dest.writeStringArray(this.idObjectDetilMapings);
    }

    protected DataObjectDetail(Parcel in) {
        this.idCarRegister = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.objectId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dataSourceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idObjectDetilMapings = in.createStringArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataObjectDetail> CREATOR = new Creator<DataObjectDetail>() {
        @Override
        public DataObjectDetail createFromParcel(Parcel source) {
            return new DataObjectDetail(source);
        }

        @Override
        public DataObjectDetail[] newArray(int size) {
            return new DataObjectDetail[size];
        }
    };
}
