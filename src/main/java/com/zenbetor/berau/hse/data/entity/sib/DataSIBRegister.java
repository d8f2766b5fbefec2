/*
 * Represents a full register entry: its master record, company relation, site and location
 * objects, execution and workflow dates as strings, submitter, status, current flag and team
 * members. It is the outermost parcelable type here. writeToParcel writes the nested
 * DataSIBMaster, DataCompanyRelation and DataSIBTeams objects, which write their own nested
 * objects in turn, so one parcel holds the whole tree. getDatePrettyTime formats a date string for
 * display without touching any field. Writes and reads must keep the same order at every level of
 * that tree.
 */
package com.zenbetor.berau.hse.data.entity.sib;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.DataStatus;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.data.entity.v2.sid.Site;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class DataSIBRegister implements Parcelable {
    /**
     * Boxed so a missing id stays null through writeValue/readValue.
     */
    private Integer id;
    /**
     * The embedded master itself embeds a DataCurrentSIB, so a parcelled register carries its own
     * dates and also those of the master's current entry.
     */
    private DataSIBMaster sibMaster;
    private String sibRegisterType;
    private String startDateExecution;
    private String endDateExecution;
    /**
     * Parcelled as a nested object together with its own Site.
     */
    private DataCompanyRelation companyRelation;
    private Site site;
    private DataLocation lokasi;
    private DataLocationDetail detailLokasi;
    private String locationDescription;
    /**
     * Workflow dates are kept as the raw strings received; getDatePrettyTime is the only code here
     * that parses such a string.
     */
    private String submitDate;
    private String approvedDate;
    private String publishDate;
    private String endDate;
    private String extensionNote;
    private String processInstanceId;
    private Employee submitBy;
    private DataStatus status;
    /**
     * Boxed Boolean so null is kept apart from false when parcelled with writeValue.
     */
    private Boolean isCurrent;
    /**
     * Team members, parcelled as a typed list, so each element is rebuilt through
     * DataSIBTeams.CREATOR and a null list stays null.
     */
    private List<DataSIBTeams> sibTeams;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSibMaster(DataSIBMaster sibMaster) {
        this.sibMaster = sibMaster;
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

    public void setCompanyRelation(DataCompanyRelation companyRelation) {
        this.companyRelation = companyRelation;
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

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setSubmitBy(Employee submitBy) {
        this.submitBy = submitBy;
    }

    public void setStatus(DataStatus status) {
        this.status = status;
    }

    public void setIsCurrent(Boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setSibTeams(List<DataSIBTeams> sibTeams) {
        this.sibTeams = sibTeams;
    }

    public Integer getId() {
        return id;
    }

    public DataSIBMaster getSibMaster() {
        return sibMaster;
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

    public DataCompanyRelation getCompanyRelation() {
        return companyRelation;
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

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public Employee getSubmitBy() {
        return submitBy;
    }

    public DataStatus getStatus() {
        return status;
    }

    public Boolean getIsCurrent() {
        return isCurrent;
    }

    public List<DataSIBTeams> getSibTeams() {
        return sibTeams;
    }

    /**
     * Returns an Indonesian relative phrase for the given string and ignores this object's fields.
     * For example, if the parsed moment is three days before the device clock, the result is the
     * phrase for three days ago.
     */
    public String getDatePrettyTime(String dateTemp) {
        // --- get duration of date ---
        PrettyTime prettyTime = new PrettyTime(new Locale("in"));
        // No locale or zone is set, so the time is read in the device's default zone. Text after
        // the seconds is ignored because parse reads only a prefix, but a missing 'T' or time part
        // makes parsing fail.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date result;
        try {
            result = sdf.parse(dateTemp);
        } catch (Exception e) {
            // Any failure, including null input, falls back to the current time, so the phrase for
            // "now" is returned instead of an error.
            result = new Date();
        }
        return prettyTime.format(result);
        // --- end of get duration of date ---
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DataSIBRegister() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout the constructor below reads back. Every field change
        // must be mirrored there in the same position.
        dest.writeValue(this.id);
        // Writes the whole master, including its value list and current entry, inline at this
        // point.
        dest.writeParcelable(this.sibMaster, flags);
        dest.writeString(this.sibRegisterType);
        dest.writeString(this.startDateExecution);
        dest.writeString(this.endDateExecution);
        dest.writeParcelable(this.companyRelation, flags);
        dest.writeParcelable(this.site, flags);
        dest.writeParcelable(this.lokasi, flags);
        dest.writeParcelable(this.detailLokasi, flags);
        dest.writeString(this.locationDescription);
        dest.writeString(this.submitDate);
        dest.writeString(this.approvedDate);
        dest.writeString(this.publishDate);
        dest.writeString(this.endDate);
        dest.writeString(this.extensionNote);
        dest.writeString(this.processInstanceId);
        // submitBy and status are nested parcelables and may be null; writeParcelable records each
        // one's class name first.
        dest.writeParcelable(this.submitBy, flags);
        dest.writeParcelable(this.status, flags);
        // writeValue keeps a null flag distinct from false.
        dest.writeValue(this.isCurrent);
        // Written last; writeTypedList calls each member's writeToParcel and stores no class name
        // for each item.
        dest.writeTypedList(this.sibTeams);
    }

    /**
     * Reads every field in writeToParcel's order. Each nested read passes the expected class's
     * loader, so that class's creator rebuilds it, or null is returned if null was written.
     */
    protected DataSIBRegister(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sibMaster = in.readParcelable(DataSIBMaster.class.getClassLoader());
        this.sibRegisterType = in.readString();
        this.startDateExecution = in.readString();
        this.endDateExecution = in.readString();
        this.companyRelation = in.readParcelable(DataCompanyRelation.class.getClassLoader());
        this.site = in.readParcelable(Site.class.getClassLoader());
        this.lokasi = in.readParcelable(DataLocation.class.getClassLoader());
        this.detailLokasi = in.readParcelable(DataLocationDetail.class.getClassLoader());
        this.locationDescription = in.readString();
        this.submitDate = in.readString();
        this.approvedDate = in.readString();
        this.publishDate = in.readString();
        this.endDate = in.readString();
        this.extensionNote = in.readString();
        this.processInstanceId = in.readString();
        this.submitBy = in.readParcelable(Employee.class.getClassLoader());
        this.status = in.readParcelable(DataStatus.class.getClassLoader());
        this.isCurrent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Rebuilds the team list as a new ArrayList through DataSIBTeams.CREATOR, matching the
        // writeTypedList call.
        this.sibTeams = in.createTypedArrayList(DataSIBTeams.CREATOR);
    }

    /**
     * Android locates this public static field by name to rebuild register objects from a parcel.
     */
    public static final Parcelable.Creator<DataSIBRegister> CREATOR = new Parcelable.Creator<DataSIBRegister>() {
        @Override
        public DataSIBRegister createFromParcel(Parcel source) {
            return new DataSIBRegister(source);
        }

        @Override
        public DataSIBRegister[] newArray(int size) {
            return new DataSIBRegister[size];
        }
    };
}
