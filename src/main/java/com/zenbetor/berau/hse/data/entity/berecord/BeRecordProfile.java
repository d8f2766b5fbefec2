/*
 * Keeps one profile record as nullable fields and lets Android move it between components by
 * flattening it into a Parcel. Callers fill it through the no-arg constructor and setters.
 * writeToParcel emits every field in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence. Employee and BeRecordType travel as nested
 * Parcelables, the golden rule as Gson JSON text, and the boxed Integer and Boolean fields through
 * writeValue so that a null survives the trip.
 */
package com.zenbetor.berau.hse.data.entity.berecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.google.gson.Gson;

public class BeRecordProfile implements Parcelable {
    private Employee employee;

    public void setBeRecordType(BeRecordType beRecordType) {
        this.beRecordType = beRecordType;
    }

    private BeRecordType beRecordType;


    public void setDescription(String description) {
        this.description = description;
    }

    private String description;


    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    private String endDate;

    public void setEndDateBeRecord(String endDateBeRecord) {
        this.endDateBeRecord = endDateBeRecord;
    }

    private String endDateBeRecord;

    public void setGoldenRule(GoldenRule goldenRule) {
        this.goldenRule = goldenRule;
    }

    private GoldenRule goldenRule;

    public void setIsCurrent(Boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    /**
     * Boxed, so an unset flag reads back as null, not false, and unboxing getIsCurrent() straight
     * into a boolean throws NullPointerException.
     */
    private Boolean isCurrent;

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    private String processInstanceId;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    private String startDate;

    public void setStartDateBeRecord(String startDateBeRecord) {
        this.startDateBeRecord = startDateBeRecord;
    }

    private String startDateBeRecord;

    public void setUploadReportId(Integer uploadReportId) {
        this.uploadReportId = uploadReportId;
    }

    private Integer uploadReportId;

    public void setUploadReportToken(String uploadReportToken) {
        this.uploadReportToken = uploadReportToken;
    }

    private String uploadReportToken;

    public void setUploadTreatmentId(Integer uploadTreatmentId) {
        this.uploadTreatmentId = uploadTreatmentId;
    }

    private Integer uploadTreatmentId;

    public void setUploadTreatmentToken(String uploadTreatmentToken) {
        this.uploadTreatmentToken = uploadTreatmentToken;
    }

    private String uploadTreatmentToken;

    public Employee getEmployee() {
        return employee;
    }

    public BeRecordType getBeRecordType() {
        return beRecordType;
    }

    public GoldenRule getGoldenRule() {
        return goldenRule;
    }

    public String getStartDateBeRecord() {
        return startDateBeRecord;
    }

    public String getEndDateBeRecord() {
        return endDateBeRecord;
    }

    public String getDescription() {
        return description;
    }

    public Integer getUploadReportId() {
        return uploadReportId;
    }

    public String getUploadReportToken() {
        return uploadReportToken;
    }

    public Integer getUploadTreatmentId() {
        return uploadTreatmentId;
    }

    public String getUploadTreatmentToken() {
        return uploadTreatmentToken;
    }

    public Boolean getIsCurrent() {
        return isCurrent;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /********************* PARCELABLE **********************/
    public static final Creator<BeRecordProfile> CREATOR = new Creator<BeRecordProfile>() {
        @Override
        public BeRecordProfile createFromParcel(Parcel source) {
            // Android finds this public static CREATOR by name to rebuild instances. It defers to
            // the protected constructor so that all reading stays in one place.
            return new BeRecordProfile(source);
        }

        @Override
        public BeRecordProfile[] newArray(int size) {
            // Yields an array of the requested size with every slot null.
            return new BeRecordProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. The Parcel constructor reads by position with no field
        // names, so adding, removing or reordering a field in one method but not the other shifts
        // every later read into the wrong slot.
        dest.writeParcelable(this.employee, flags);
        dest.writeParcelable(this.beRecordType, flags);
        // GoldenRule is not Parcelable, so it travels as its JSON text ("null" when unset).
        dest.writeString(new Gson().toJson(this.goldenRule));
        dest.writeString(this.startDateBeRecord);
        dest.writeString(this.endDateBeRecord);
        dest.writeString(this.description);
        // writeValue tags the Integer with its type, so a null id is written as a null marker and
        // read back as null, which writeInt could not express.
        dest.writeValue(this.uploadReportId);
        dest.writeString(this.uploadReportToken);
        dest.writeValue(this.uploadTreatmentId);
        dest.writeString(this.uploadTreatmentToken);
        dest.writeValue(this.isCurrent);
        dest.writeString(this.processInstanceId);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }

    public BeRecordProfile() {
    }

    protected BeRecordProfile(Parcel in) {
        // The nested type's class loader lets readParcelable find its CREATOR, and a null written
        // by writeParcelable comes back as null.
        this.employee = in.readParcelable(Employee.class.getClassLoader());
        this.beRecordType = in.readParcelable(BeRecordType.class.getClassLoader());
        // Gson parses the text written in writeToParcel back into a GoldenRule. The text for a
        // null rule parses to null, so an unset rule stays unset.
        this.goldenRule = new Gson().fromJson(in.readString(), GoldenRule.class);
        this.startDateBeRecord = in.readString();
        this.endDateBeRecord = in.readString();
        this.description = in.readString();
        this.uploadReportId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.uploadReportToken = in.readString();
        this.uploadTreatmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.uploadTreatmentToken = in.readString();
        // These casts hold only because the matching slots were written with writeValue of the
        // same boxed type.
        this.isCurrent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.processInstanceId = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
    }
}
