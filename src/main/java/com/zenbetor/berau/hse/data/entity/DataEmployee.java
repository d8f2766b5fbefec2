/*
 * Holds one employee record that Gson fills from JSON keys such as "kode", "nama" and
 * "jabatanStruktural", and that Android can pass between components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order. Only seven fields
 * cross the parcel, so urlPhoto and company come back null on the receiving side. Lombok builds
 * equals, hashCode and toString from every field, including the two that are not parceled.
 */
package com.zenbetor.berau.hse.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class DataEmployee implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("kode")
    private String code;

    @Expose
    @SerializedName("nama")
    private String name;

    @Expose
    @SerializedName("nik")
    private String nik;

    private int isActive;

    @Expose
    @SerializedName("companyId")
    private String companyId;

    @Expose
    @SerializedName("jabatanStruktural")
    private String structuralPosition;

    private String urlPhoto;

    private DataCompany company;

    public DataEmployee() {

    }

    public void setCompany(DataCompany company) {
        this.company = company;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public DataCompany getCompany() {
        return company;
    }

    /**
     * Joins nik and code with literal spacing: nik "123" and code "A7" give "123 ( A7 )", and a
     * null part prints as "null".
     */
    public String getNikAndSid() {
        return nik + " ( " + code + " )";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStructuralPosition() {
        return structuralPosition;
    }

    public void setStructuralPosition(String structuralPosition) {
        this.structuralPosition = structuralPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, code, name, nik, companyId, isActive, structuralPosition, with companyId before
     * isActive. The constructor below reads in exactly this order, so reordering either side
     * shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.nik);
        dest.writeString(this.companyId);
        dest.writeInt(this.isActive);
        dest.writeString(this.structuralPosition);
    }

    protected DataEmployee(Parcel in) {
        this.id = in.readInt();
        this.code = in.readString();
        this.name = in.readString();
        this.nik = in.readString();
        this.companyId = in.readString();
        this.isActive = in.readInt();
        this.structuralPosition = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<DataEmployee> CREATOR =
            new Creator<DataEmployee>() {
                @Override
                public DataEmployee createFromParcel(Parcel source) {
                    return new DataEmployee(source);
                }

                @Override
                public DataEmployee[] newArray(int size) {
                    return new DataEmployee[size];
                }
            };
}
