/*
 * Holds a full master record: an id, a category, a code, a job name, a subcontractor Company, a
 * DataStatus, a list of DataValue items, and the embedded current register entry. It supports
 * Android parcelling. writeToParcel writes the nested objects with writeParcelable and the value
 * list with writeTypedList, and the Parcel constructor reads them back in the same order.
 * DataSIBRegister embeds this type, so its layout also forms part of a register's parcel.
 */
package com.zenbetor.berau.hse.data.entity.sib;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.DataStatus;
import com.zenbetor.berau.hse.data.entity.commissioning.DataValue;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;

import java.util.List;

public class DataSIBMaster implements Parcelable {
    /**
     * Boxed so an absent id stays null when parcelled with writeValue.
     */
    private Integer id;
    private DataSIBCategory sibCategory;
    private String codeSib;
    private String jobName;
    private Company companySubCon;
    private DataStatus status;
    /**
     * Written as a typed list, which stores no class name for each item, so the reader must name
     * the element type through DataValue.CREATOR.
     */
    private List<DataValue> values;
    private DataCurrentSIB currentSibRegister;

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

    public void setStatus(DataStatus status) {
        this.status = status;
    }

    public void setValues(List<DataValue> values) {
        this.values = values;
    }

    public void setCurrentSibRegister(DataCurrentSIB currentSibRegister) {
        this.currentSibRegister = currentSibRegister;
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

    public DataStatus getStatus() {
        return status;
    }

    public List<DataValue> getValues() {
        return values;
    }

    public DataCurrentSIB getCurrentSibRegister() {
        return currentSibRegister;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DataSIBMaster() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor exactly. values sits between status and
        // currentSibRegister, and moving it on one side only shifts every later read.
        dest.writeValue(this.id);
        dest.writeParcelable(this.sibCategory, flags);
        dest.writeString(this.codeSib);
        dest.writeString(this.jobName);
        dest.writeParcelable(this.companySubCon, flags);
        dest.writeParcelable(this.status, flags);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null and empty lists stay distinct.
        dest.writeTypedList(this.values);
        dest.writeParcelable(this.currentSibRegister, flags);
    }

    /**
     * Reads the fields in writeToParcel's order; the nested objects use their own class loaders to
     * find their creators.
     */
    protected DataSIBMaster(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sibCategory = in.readParcelable(DataSIBCategory.class.getClassLoader());
        this.codeSib = in.readString();
        this.jobName = in.readString();
        this.companySubCon = in.readParcelable(Company.class.getClassLoader());
        this.status = in.readParcelable(DataStatus.class.getClassLoader());
        // Rebuilt as a new ArrayList, each element created by DataValue.CREATOR, since the typed
        // list carries no per-item class name.
        this.values = in.createTypedArrayList(DataValue.CREATOR);
        this.currentSibRegister = in.readParcelable(DataCurrentSIB.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name; DataSIBRegister reaches it through
     * readParcelable when rebuilding its sibMaster.
     */
    public static final Parcelable.Creator<DataSIBMaster> CREATOR = new Parcelable.Creator<DataSIBMaster>() {
        @Override
        public DataSIBMaster createFromParcel(Parcel source) {
            return new DataSIBMaster(source);
        }

        @Override
        public DataSIBMaster[] newArray(int size) {
            return new DataSIBMaster[size];
        }
    };
}
