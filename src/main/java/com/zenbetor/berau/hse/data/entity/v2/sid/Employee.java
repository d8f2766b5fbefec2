/*
 * Holds one employee's identity, contact, address, position and company details as a mutable
 * record that can be passed between Android components inside a Parcel. Lombok generates the
 * accessors, equals, hashCode and toString from the fields. writeToParcel flattens the fields in a
 * fixed sequence, and CREATOR rebuilds an instance through the Parcel constructor, which reads
 * them back in that same sequence. Dates are kept as plain strings and are never parsed here.
 */
package com.zenbetor.berau.hse.data.entity.v2.sid;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * equals and hashCode generated here compare every field, including the nested Position and
 * Company objects.
 */
@Data
public class Employee implements Parcelable {

    /**
     * A boxed Integer, so it may be null; this is why it goes through writeValue rather than
     * writeInt.
     */
    private Integer id;
    private String code;
    private String sidCode;
    private String employeeIdNumber;
    private String name;
    private String dateOfBirth;
    private String placeOfBirth;
    /**
     * The three position fields hold independent Position objects, and each is serialized
     * separately, so any of them may be null.
     */
    private Position structuralPosition;
    private Position functionalPosition;
    private Position reservedPosition;
    private String updateDate;
    private Company company;
    private String address;
    private String districtAddress;
    private String provinceAddress;
    private String country;
    private String phone;
    private String emergencyPhone;
    private String emergencyContactPerson;
    private String description;
    private String email;
    private String urlPhoto;
    private String urlCode;
    private String firstDayDate;
    private String lastDayDate;
    private String cityAddress;
    private String postalCodeAddress;
    private String neighborhoodAddress;
    private String hamletAssociationAddress;
    private String villageAddress;
    private String subDistrictAddress;

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeValue records a type tag before the value, so a null id comes back as null instead
        // of failing.
        dest.writeValue(this.id);
        dest.writeString(this.code);
        dest.writeString(this.sidCode);
        dest.writeString(this.employeeIdNumber);
        dest.writeString(this.name);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.placeOfBirth);
        // Nested objects go through their own Parcelable logic; their class loader must be
        // supplied again on read.
        dest.writeParcelable(this.structuralPosition, flags);
        dest.writeParcelable(this.functionalPosition, flags);
        dest.writeParcelable(this.reservedPosition, flags);
        dest.writeString(this.updateDate);
        dest.writeParcelable(this.company, flags);
        dest.writeString(this.address);
        dest.writeString(this.districtAddress);
        dest.writeString(this.provinceAddress);
        dest.writeString(this.country);
        dest.writeString(this.phone);
        dest.writeString(this.emergencyPhone);
        dest.writeString(this.emergencyContactPerson);
        dest.writeString(this.description);
        dest.writeString(this.email);
        dest.writeString(this.urlPhoto);
        dest.writeString(this.urlCode);
        dest.writeString(this.firstDayDate);
        dest.writeString(this.lastDayDate);
        dest.writeString(this.cityAddress);
        dest.writeString(this.postalCodeAddress);
        dest.writeString(this.neighborhoodAddress);
        dest.writeString(this.hamletAssociationAddress);
        dest.writeString(this.villageAddress);
        dest.writeString(this.subDistrictAddress);
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so it is restated
     * here.
     */
    public Employee() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel: reordering, adding or
     * removing a field on only one side shifts every later value into the wrong field.
     */
    protected Employee(final Parcel in) {
        // The cast is needed because readValue returns Object.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.code = in.readString();
        this.sidCode = in.readString();
        this.employeeIdNumber = in.readString();
        this.name = in.readString();
        this.dateOfBirth = in.readString();
        this.placeOfBirth = in.readString();
        this.structuralPosition = in.readParcelable(Position.class.getClassLoader());
        this.functionalPosition = in.readParcelable(Position.class.getClassLoader());
        this.reservedPosition = in.readParcelable(Position.class.getClassLoader());
        this.updateDate = in.readString();
        this.company = in.readParcelable(Company.class.getClassLoader());
        this.address = in.readString();
        this.districtAddress = in.readString();
        this.provinceAddress = in.readString();
        this.country = in.readString();
        this.phone = in.readString();
        this.emergencyPhone = in.readString();
        this.emergencyContactPerson = in.readString();
        this.description = in.readString();
        this.email = in.readString();
        this.urlPhoto = in.readString();
        this.urlCode = in.readString();
        this.firstDayDate = in.readString();
        this.lastDayDate = in.readString();
        this.cityAddress = in.readString();
        this.postalCodeAddress = in.readString();
        this.neighborhoodAddress = in.readString();
        this.hamletAssociationAddress = in.readString();
        this.villageAddress = in.readString();
        this.subDistrictAddress = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when unparceling, so it must stay public,
     * static and final.
     */
    public static final Parcelable.Creator<Employee> CREATOR = new Parcelable.Creator<Employee>() {
        @Override
        public Employee createFromParcel(final Parcel source) {
            return new Employee(source);
        }

        @Override
        public Employee[] newArray(final int size) {
            // Returns an array of nulls, which the framework then fills.
            return new Employee[size];
        }
    };
}
