/*
 * Holds one company relation record: an id, a Site, publish and expiry dates and a contract number
 * kept as plain strings, and the hubungan text. Android can flatten it into a Parcel and rebuild
 * it. writeToParcel and the Parcel constructor must handle the fields in the same order, and the
 * platform calls CREATOR to run that constructor.
 */
package com.zenbetor.berau.hse.data.entity.sib;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.v2.sid.Site;

public class DataCompanyRelation implements Parcelable {
    /**
     * Boxed Integer, so an id that was never set stays null; it travels through
     * writeValue/readValue, which carry null, rather than writeInt.
     */
    private Integer id;
    private Site site;
    private String publishDate;
    private String expiryDate;
    private String contractNumber;
    private String hubungan;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setHubungan(String hubungan) {
        this.hubungan = hubungan;
    }

    public Integer getId() {
        return id;
    }

    public Site getSite() {
        return site;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getHubungan() {
        return hubungan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel layout. The Parcel constructor reads in exactly this
        // sequence, so a field added, removed or moved here must be matched there, or every later
        // field is read from the wrong position.
        dest.writeValue(this.id);
        // flags is passed on so the nested Site is written under the same flags as this object; a
        // null site is written as null.
        dest.writeParcelable(this.site, flags);
        dest.writeString(this.publishDate);
        dest.writeString(this.expiryDate);
        dest.writeString(this.contractNumber);
        dest.writeString(this.hubungan);
    }

    public DataCompanyRelation() {
    }

    /**
     * Reached only through CREATOR and reads what writeToParcel wrote. Site's class loader lets
     * readParcelable locate Site's own creator, and a site written as null comes back null.
     */
    protected DataCompanyRelation(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.site = in.readParcelable(Site.class.getClassLoader());
        this.publishDate = in.readString();
        this.expiryDate = in.readString();
        this.contractNumber = in.readString();
        this.hubungan = in.readString();
    }

    /**
     * Android finds this public static field by its name when unparcelling, so the name CREATOR
     * must not change.
     */
    public static final Parcelable.Creator<DataCompanyRelation> CREATOR = new Parcelable.Creator<DataCompanyRelation>() {
        @Override
        public DataCompanyRelation createFromParcel(Parcel source) {
            return new DataCompanyRelation(source);
        }

        @Override
        public DataCompanyRelation[] newArray(int size) {
            return new DataCompanyRelation[size];
        }
    };
}
