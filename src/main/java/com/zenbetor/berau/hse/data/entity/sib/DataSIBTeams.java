/*
 * Holds one team member entry of a register: an id, an Employee, a creation date string and a type
 * string. It is parcelable so DataSIBRegister can carry a list of them. That list is written with
 * writeTypedList, which calls writeToParcel here, and rebuilt through CREATOR, so both sides must
 * keep the same four-field order.
 */
package com.zenbetor.berau.hse.data.entity.sib;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

public class DataSIBTeams implements Parcelable {
    /**
     * Boxed so a missing id survives parcelling as null.
     */
    private Integer id;
    private Employee employee;
    private String createDate;
    private String type;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public Employee getEmployee() {
        return employee;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id, and the Employee that follows may also be null. The order
        // must stay the same as the reads in the Parcel constructor.
        dest.writeValue(this.id);
        dest.writeParcelable(this.employee, flags);
        dest.writeString(this.createDate);
        dest.writeString(this.type);
    }

    public DataSIBTeams() {
    }

    /**
     * Reads the four fields in writeToParcel's order. Employee's class loader lets readParcelable
     * find its creator.
     */
    protected DataSIBTeams(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.employee = in.readParcelable(Employee.class.getClassLoader());
        this.createDate = in.readString();
        this.type = in.readString();
    }

    /**
     * DataSIBRegister passes this CREATOR directly to createTypedArrayList, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<DataSIBTeams> CREATOR = new Parcelable.Creator<DataSIBTeams>() {
        @Override
        public DataSIBTeams createFromParcel(Parcel source) {
            return new DataSIBTeams(source);
        }

        @Override
        public DataSIBTeams[] newArray(int size) {
            return new DataSIBTeams[size];
        }
    };
}
