/*
 * Holds the coaching form's selections as whole objects rather than ids: the company, site,
 * coachee employee, position, topic, location and location detail, two PJA entries and the tools
 * observation. It also keeps the coacher's name and company as text, a note, the answers, a local
 * path to a report photo, coordinates and a draft flag. Where DataCoaching carries only numeric
 * ids, this class keeps the full picked objects. Position and topic come from the SQLite package
 * rather than the JsonApi one. Every field is read and written only through its own getter and
 * setter, and nothing is validated.
 */
package com.zenbetor.berau.hse.data.entity.coaching;

import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.DataLocation;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;
import com.zenbetor.berau.hse.data.entity.DataPJA;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingPosition;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingTopic;

import java.util.List;

public class DataCoachingOffline {

    /**
     * The coacher is held only as a name and a company name in text, while the coachee is a full
     * DataEmployee object.
     */
    private String coacherName;

    private String coacherCompany;

    private DataCompany company;

    private DataSite site;

    private DataEmployee coachee;

    /**
     * This is the SQLite DataCoachingPosition, not the JsonApi resource class of the same name, so
     * values from one cannot be assigned to the other.
     */
    private DataCoachingPosition position;

    private DataCoachingTopic topic;

    private DataLocation location;

    private DataLocationDetail locationDetail;

    private String locationInfo;

    /**
     * pjaBc and pjaPartner share the type DataPJA. Only the field chosen keeps them apart, so
     * swapping the setters would swap their roles without any error.
     */
    private DataPJA pjaBc;

    private DataPJA pjaPartner;

    private DataToolsPengamatan toolsObservation;

    private String note;

    /**
     * The answers list is stored by reference through setAnswers, so the holder and the caller
     * share the same list object.
     */
    private List<DataAnswers> answers;

    /**
     * A file path held as a String. This class does not check that the file exists.
     */
    private String reportPhotoPath;

    /**
     * Its accessors use the same spelling, setLocaltionLatitude and getLocaltionLatitude, while
     * longitude uses locationLongitude. Renaming one without the other breaks callers.
     */
    private Double localtionLatitude;

    private Double locationLongitude;

    /**
     * Boxed Boolean, so it can be null as well as true or false. setIsBeDraft takes a parameter
     * named beDraft and assigns it directly.
     */
    private Boolean isBeDraft;

    public void setAnswers(final List<DataAnswers> answers) {
        this.answers = answers;
    }

    public void setCoachee(final DataEmployee coachee) {
        this.coachee = coachee;
    }

    public void setCoacherCompany(final String coacherCompany) {
        this.coacherCompany = coacherCompany;
    }

    public void setCoacherName(final String coacherName) {
        this.coacherName = coacherName;
    }

    public void setCompany(final DataCompany company) {
        this.company = company;
    }

    public void setIsBeDraft(final Boolean beDraft) {
        isBeDraft = beDraft;
    }

    public void setLocaltionLatitude(final Double localtionLatitude) {
        this.localtionLatitude = localtionLatitude;
    }

    public void setLocation(final DataLocation location) {
        this.location = location;
    }

    public void setLocationDetail(final DataLocationDetail locationDetail) {
        this.locationDetail = locationDetail;
    }

    public void setLocationInfo(final String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setLocationLongitude(final Double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setPjaBc(final DataPJA pjaBc) {
        this.pjaBc = pjaBc;
    }

    public void setPjaPartner(final DataPJA pjaPartner) {
        this.pjaPartner = pjaPartner;
    }

    public void setPosition(final DataCoachingPosition position) {
        this.position = position;
    }

    public void setReportPhotoPath(final String reportPhotoPath) {
        this.reportPhotoPath = reportPhotoPath;
    }

    public void setSite(final DataSite site) {
        this.site = site;
    }

    public void setToolsObservation(final DataToolsPengamatan toolsObservation) {
        this.toolsObservation = toolsObservation;
    }

    public void setTopic(final DataCoachingTopic topic) {
        this.topic = topic;
    }

    public String getCoacherName() {
        return coacherName;
    }

    public String getCoacherCompany() {
        return coacherCompany;
    }

    public DataCompany getCompany() {
        return company;
    }

    public DataSite getSite() {
        return site;
    }

    public DataEmployee getCoachee() {
        return coachee;
    }

    public DataCoachingPosition getPosition() {
        return position;
    }

    public DataCoachingTopic getTopic() {
        return topic;
    }

    public DataLocation getLocation() {
        return location;
    }

    public DataLocationDetail getLocationDetail() {
        return locationDetail;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public DataPJA getPjaBc() {
        return pjaBc;
    }

    public DataPJA getPjaPartner() {
        return pjaPartner;
    }

    public String getNote() {
        return note;
    }

    public List<DataAnswers> getAnswers() {
        return answers;
    }

    public String getReportPhotoPath() {
        return reportPhotoPath;
    }

    public DataToolsPengamatan getToolsObservation() {
        return toolsObservation;
    }

    public Double getLocaltionLatitude() {
        return localtionLatitude;
    }

    public Double getLocationLongitude() {
        return locationLongitude;
    }

    public Boolean getIsBeDraft() {
        return isBeDraft;
    }
}
