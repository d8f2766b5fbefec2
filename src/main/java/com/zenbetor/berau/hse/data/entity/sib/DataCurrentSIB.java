/*
 * Carries a register entry nested inside master records: an id, a register type, execution and
 * workflow dates as unparsed strings, Site, lokasi and detailLokasi objects, notes, and a current
 * flag. Besides getters and setters, getDatePrettyTime turns a date string into relative wording,
 * and writeToParcel with the Parcel constructor copies the whole object between Android
 * components. Both parcel methods must list the fields in the same order. DataListSIBMaster and
 * DataSIBMaster embed this type with writeParcelable, so its layout sits inside theirs as well.
 */
package com.zenbetor.berau.hse.data.entity.sib;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.v2.sid.Site;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class DataCurrentSIB implements Parcelable {
    /**
     * Boxed so a missing id stays null; it is parcelled with writeValue, which keeps null.
     */
    private Integer id;
    private String sibRegisterType;
    /**
     * Dates are stored exactly as received. Only getDatePrettyTime interprets them, and it expects
     * the yyyy-MM-dd'T'HH:mm:ss shape.
     */
    private String startDateExecution;
    private String endDateExecution;
    private Site site;
    private DataLocation lokasi;
    private DataLocationDetail detailLokasi;
    private String locationDescription;
    private String submitDate;
    private String approvedDate;
    private String publishDate;
    private String endDate;
    private String extensionNote;
    private String lastNotePjo;
    private String lastNotePic;
    private String processInstanceId;
    /**
     * Boxed Boolean, so null stays distinct from false; writeValue/readValue carry that null
     * through a parcel.
     */
    private Boolean isCurrent;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSibRegisterType(String sibRegisterType) {
        this.sibRegisterType = sibRegisterType;
    }

    public void setStartDateExecution(String startDateExecution) {
        this.startDateExecution = startDateExecution;
    }

    public void setEndDateExecution(String endDateExecution) {
        this.endDateExecution = endDateExecution;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public void setLokasi(DataLocation lokasi) {
        this.lokasi = lokasi;
    }

    public void setDetailLokasi(DataLocationDetail detailLokasi) {
        this.detailLokasi = detailLokasi;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExtensionNote(String extensionNote) {
        this.extensionNote = extensionNote;
    }

    public void setLastNotePjo(String lastNotePjo) {
        this.lastNotePjo = lastNotePjo;
    }

    public void setLastNotePic(String lastNotePic) {
        this.lastNotePic = lastNotePic;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setIsCurrent(Boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public Integer getId() {
        return id;
    }

    public String getSibRegisterType() {
        return sibRegisterType;
    }

    public String getStartDateExecution() {
        return startDateExecution;
    }

    public String getEndDateExecution() {
        return endDateExecution;
    }

    public Site getSite() {
        return site;
    }

    public DataLocation getLokasi() {
        return lokasi;
    }

    public DataLocationDetail getDetailLokasi() {
        return detailLokasi;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExtensionNote() {
        return extensionNote;
    }

    public String getLastNotePjo() {
        return lastNotePjo;
    }

    public String getLastNotePic() {
        return lastNotePic;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public Boolean getIsCurrent() {
        return isCurrent;
    }

    /**
     * Returns a relative phrase in Indonesian (locale code "in") for dateTemp, not a formatted
     * date. It reads no field of this object; callers pass whichever date string they want shown.
     */
    public String getDatePrettyTime(String dateTemp) {
        // --- get duration of date ---
        PrettyTime prettyTime = new PrettyTime(new Locale("in"));
        // No locale or time zone is given, so the text is read in the device's default zone.
        // parse(String) reads only the leading text, so trailing fractional seconds or an offset
        // are ignored. A date-only string fails because the 'T' and the time part are required.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date result;
        try {
            result = sdf.parse(dateTemp);
        } catch (Exception e) {
            // Null, empty or unparseable input ends up here and is treated as the current moment.
            // The caller gets the phrase for "now" instead of an exception, so a bad date looks
            // like a fresh one.
            result = new Date();
        }
        return prettyTime.format(result);
        // --- end of get duration of date ---
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this exact order; any change here must be made there
        // too, or the later fields are misread.
        dest.writeValue(this.id);
        dest.writeString(this.sibRegisterType);
        dest.writeString(this.startDateExecution);
        dest.writeString(this.endDateExecution);
        // The three nested objects go through writeParcelable, which records each one's class name
        // before its data and also accepts null.
        dest.writeParcelable(this.site, flags);
        dest.writeParcelable(this.lokasi, flags);
        dest.writeParcelable(this.detailLokasi, flags);
        dest.writeString(this.locationDescription);
        dest.writeString(this.submitDate);
        dest.writeString(this.approvedDate);
        dest.writeString(this.publishDate);
        dest.writeString(this.endDate);
        dest.writeString(this.extensionNote);
        dest.writeString(this.lastNotePjo);
        dest.writeString(this.lastNotePic);
        dest.writeString(this.processInstanceId);
        // writeValue rather than a primitive write, so a null flag survives the round trip.
        dest.writeValue(this.isCurrent);
    }

    public DataCurrentSIB() {
    }

    /**
     * Must read in the order writeToParcel wrote. Each nested read passes the expected class's
     * loader so that class's CREATOR can be found.
     */
    protected DataCurrentSIB(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sibRegisterType = in.readString();
        this.startDateExecution = in.readString();
        this.endDateExecution = in.readString();
        this.site = in.readParcelable(Site.class.getClassLoader());
        this.lokasi = in.readParcelable(DataLocation.class.getClassLoader());
        this.detailLokasi = in.readParcelable(DataLocationDetail.class.getClassLoader());
        this.locationDescription = in.readString();
        this.submitDate = in.readString();
        this.approvedDate = in.readString();
        this.publishDate = in.readString();
        this.endDate = in.readString();
        this.extensionNote = in.readString();
        this.lastNotePjo = in.readString();
        this.lastNotePic = in.readString();
        this.processInstanceId = in.readString();
        this.isCurrent = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild instances, and the parent
     * objects' readParcelable calls end up here.
     */
    public static final Parcelable.Creator<DataCurrentSIB> CREATOR = new Parcelable.Creator<DataCurrentSIB>() {
        @Override
        public DataCurrentSIB createFromParcel(Parcel source) {
            return new DataCurrentSIB(source);
        }

        @Override
        public DataCurrentSIB[] newArray(int size) {
            return new DataCurrentSIB[size];
        }
    };
}
