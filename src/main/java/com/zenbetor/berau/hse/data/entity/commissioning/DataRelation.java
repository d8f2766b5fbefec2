/*
 * Links a company, a site and a DataDIC with an id, contract number, publish and expiry dates and
 * a hubungan value, and makes the whole graph Parcelable. writeToParcel nests the three object
 * fields as Parcelables. The protected constructor reads them back in the same order, using each
 * class's own class loader. Because a constructor is declared, Lombok's @Data adds none, so
 * outside the package and subclasses new instances come only from CREATOR.
 */
package com.zenbetor.berau.hse.data.entity.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Site;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class DataRelation implements Parcelable {

    private Integer id;
    private Company parent;
    private Site site;
    private String publishDate;
    private String expiryDate;
    private String contractNumber;
    private String hubungan;
    private DataDIC dic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeValue rather than writeInt keeps a null id, and the constructor's readValue casts
        // it back to Integer.
        dest.writeValue(this.id);
        dest.writeParcelable(this.parent, flags);
        dest.writeParcelable(this.site, flags);
        dest.writeString(this.publishDate);
        dest.writeString(this.expiryDate);
        dest.writeString(this.contractNumber);
        dest.writeString(this.hubungan);
        dest.writeParcelable(this.dic, flags);
    }

    protected DataRelation(android.os.Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parent = in.readParcelable(Company.class.getClassLoader());
        this.site = in.readParcelable(Site.class.getClassLoader());
        this.publishDate = in.readString();
        this.expiryDate = in.readString();
        this.contractNumber = in.readString();
        this.hubungan = in.readString();
        this.dic = in.readParcelable(DataDIC.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataRelation> CREATOR = new Parcelable.Creator<DataRelation>() {
        @Override
        public DataRelation createFromParcel(android.os.Parcel source) {
            return new DataRelation(source);
        }

        @Override
        public DataRelation[] newArray(int size) {
            return new DataRelation[size];
        }
    };
}
