/*
 * Holds a master record in list form: an id, a category, a code, a job name, a subcontractor
 * Company, an embedded current register entry and a DataStatus, with getters, setters and Parcel
 * support. Unlike DataSIBMaster it has no values list, so its parcel layout differs and the two
 * types' parcels cannot be swapped. writeToParcel and the Parcel constructor share one field
 * order, and CREATOR is the entry point Android uses to rebuild instances.
 */
package com.zenbetor.berau.hse.data.entity.sib;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.DataStatus;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;

public class DataListSIBMaster implements Parcelable {
    /**
     * Boxed so an absent id stays null through writeValue/readValue.
     */
    private Integer id;
    private DataSIBCategory sibCategory;
    private String codeSib;
    private String jobName;
    private Company companySubCon;
    /**
     * Nested DataCurrentSIB. When this object is parcelled, that entry's full field list,
     * including its Site and location objects, is written inline inside this object's data.
     */
    private DataCurrentSIB currentSibRegister;
    private DataStatus status;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSibCategory(DataSIBCategory sibCategory) {
        this.sibCategory = sibCategory;
    }

    public void setCodeSib(String codeSib) {
        this.codeSib = codeSib;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setCompanySubCon(Company companySubCon) {
        this.companySubCon = companySubCon;
    }

    public void setCurrentSibRegister(DataCurrentSIB currentSibRegister) {
        this.currentSibRegister = currentSibRegister;
    }

    public void setStatus(DataStatus status) {
        this.status = status;
    }

    public Integer getId() {
        return id;
    }

    public DataSIBCategory getSibCategory() {
        return sibCategory;
    }

    public String getCodeSib() {
        return codeSib;
    }

    public String getJobName() {
        return jobName;
    }

    public Company getCompanySubCon() {
        return companySubCon;
    }

    public DataCurrentSIB getCurrentSibRegister() {
        return currentSibRegister;
    }

    public DataStatus getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DataListSIBMaster() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is the parcel layout the constructor below relies on; keep both in step when
        // fields change.
        dest.writeValue(this.id);
        dest.writeParcelable(this.sibCategory, flags);
        dest.writeString(this.codeSib);
        dest.writeString(this.jobName);
        dest.writeParcelable(this.companySubCon, flags);
        // Each nested parcelable here may be null. writeParcelable stores the class name first so
        // the reader knows which creator to use.
        dest.writeParcelable(this.currentSibRegister, flags);
        dest.writeParcelable(this.status, flags);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Each nested object is resolved
     * through its own class loader and comes back null if it was written as null.
     */
    protected DataListSIBMaster(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sibCategory = in.readParcelable(DataSIBCategory.class.getClassLoader());
        this.codeSib = in.readString();
        this.jobName = in.readString();
        this.companySubCon = in.readParcelable(Company.class.getClassLoader());
        this.currentSibRegister = in.readParcelable(DataCurrentSIB.class.getClassLoader());
        this.status = in.readParcelable(DataStatus.class.getClassLoader());
    }

    /**
     * Public static and named CREATOR so Android can find it when unparcelling this type,
     * including when it is nested in another parcel.
     */
    public static final Parcelable.Creator<DataListSIBMaster> CREATOR = new Parcelable.Creator<DataListSIBMaster>() {
        @Override
        public DataListSIBMaster createFromParcel(Parcel source) {
            return new DataListSIBMaster(source);
        }

        @Override
        public DataListSIBMaster[] newArray(int size) {
            return new DataListSIBMaster[size];
        }
    };
}
