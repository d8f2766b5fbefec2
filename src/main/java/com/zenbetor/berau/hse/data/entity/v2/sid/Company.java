/*
 * Extends the BeGems company with a company code and makes it Parcelable. writeToParcel writes the
 * id, name and code, and the Parcel constructor reads them back in that same order.
 */
package com.zenbetor.berau.hse.data.entity.v2.sid;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;

import lombok.Getter;
import lombok.Setter;

/**
 * A company of the SID service: the id and name of the BeGems company, plus its company code.
 */
@Getter
@Setter
public class Company extends com.zenbetor.berau.hse.data.entity.begems.umpanbalik.Company implements Parcelable {

    private String companyCode;

    public Company() {
    }

    /**
     * The reads must match writeToParcel exactly: id, then name, then code. If the order differs,
     * each field reads the wrong value.
     */
    protected Company(Parcel in) {
        setId((BigInteger) in.readSerializable());
        setName(in.readString());
        this.companyCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BigInteger has no parcel primitive, so it is written as a Serializable. A null id is
        // written as null and read back as null.
        dest.writeSerializable(getId());
        dest.writeString(getName());
        dest.writeString(this.companyCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };
}
