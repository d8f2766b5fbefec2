/*
 * Describes a stored record with an id, using document-side types for its site, team, hazard and
 * detail lists and SendDataLookUpOAK for conclusion and shift. Most members are plain accessors.
 * getDatePrettyTime reads submitDate, parses it as a local date-time and formats it as Indonesian
 * relative time through PrettyTime.
 */
package com.zenbetor.berau.hse.data.entity.oak;

import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class DocumentBodyOAK {
    /**
     * The id is the record's own identifier, which BodyOAK does not have. It is null until set.
     */
    private Integer id;
    private DataActivity activity;
    private DataSubActivity subActivity;
    private DataMaterial material;
    private DataJenisTools typeOfTools;
    private DataJenisAngkut typeOfConveyance;
    private DataToolsPengamatan toolsObservation;
    private DataJenisAngkat liftingEquipment;
    private DocumentDataLocationDetailOak site;
    private SendDataLookUpOAK conclusion;
    private Employee submitBy;
    private List<DocumentOAKDetailObject> oakDetailObjects;
    private List<DocumentDataTeam> oakTeams;
    private List<DocumentDataOAKHazard> oakHazards;
    private SendDataLookUpOAK shift;
    /**
     * A boxed Boolean that may be null as well as true or false. Unboxing it while null throws a
     * NullPointerException.
     */
    private Boolean isNotSuitable;
    private String locationDescription;
    /**
     * Stored as a raw string. getDatePrettyTime expects the yyyy-MM-dd'T'HH:mm:ss shape.
     */
    private String submitDate;
    private DataSIBRegister sibRegister;

    public void setActivity(DataActivity activity) {
        this.activity = activity;
    }

    public void setConclusion(SendDataLookUpOAK conclusion) {
        this.conclusion = conclusion;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsNotSuitable(Boolean notSuitable) {
        isNotSuitable = notSuitable;
    }

    public void setLiftingEquipment(DataJenisAngkat liftingEquipment) {
        this.liftingEquipment = liftingEquipment;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public void setMaterial(DataMaterial material) {
        this.material = material;
    }

    public void setOakDetailObjects(List<DocumentOAKDetailObject> oakDetailObjects) {
        this.oakDetailObjects = oakDetailObjects;
    }

    public void setOakHazards(List<DocumentDataOAKHazard> oakHazards) {
        this.oakHazards = oakHazards;
    }

    public void setOakTeams(List<DocumentDataTeam> oakTeams) {
        this.oakTeams = oakTeams;
    }

    public void setShift(SendDataLookUpOAK shift) {
        this.shift = shift;
    }

    public void setSibRegister(DataSIBRegister sibRegister) {
        this.sibRegister = sibRegister;
    }

    public void setSite(DocumentDataLocationDetailOak site) {
        this.site = site;
    }

    public void setSubActivity(DataSubActivity subActivity) {
        this.subActivity = subActivity;
    }

    public void setSubmitBy(Employee submitBy) {
        this.submitBy = submitBy;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setToolsObservation(DataToolsPengamatan toolsObservation) {
        this.toolsObservation = toolsObservation;
    }

    public void setTypeOfConveyance(DataJenisAngkut typeOfConveyance) {
        this.typeOfConveyance = typeOfConveyance;
    }

    public void setTypeOfTools(DataJenisTools typeOfTools) {
        this.typeOfTools = typeOfTools;
    }

    public Integer getId() {
        return id;
    }

    public DataActivity getActivity() {
        return activity;
    }

    public DataSubActivity getSubActivity() {
        return subActivity;
    }

    public DataMaterial getMaterial() {
        return material;
    }

    public DataJenisTools getTypeOfTools() {
        return typeOfTools;
    }

    public DataJenisAngkut getTypeOfConveyance() {
        return typeOfConveyance;
    }

    public DataToolsPengamatan getToolsObservation() {
        return toolsObservation;
    }

    public DataJenisAngkat getLiftingEquipment() {
        return liftingEquipment;
    }

    public DocumentDataLocationDetailOak getSite() {
        return site;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public SendDataLookUpOAK getShift() {
        return shift;
    }

    public SendDataLookUpOAK getConclusion() {
        return conclusion;
    }

    public Employee getSubmitBy() {
        return submitBy;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public List<DocumentOAKDetailObject> getOakDetailObjects() {
        return oakDetailObjects;
    }

    public List<DocumentDataTeam> getOakTeams() {
        return oakTeams;
    }

    public List<DocumentDataOAKHazard> getOakHazards() {
        return oakHazards;
    }

    public Boolean getIsNotSuitable() {
        return isNotSuitable;
    }

    public DataSIBRegister getSibRegister() {
        return sibRegister;
    }

    /**
     * Builds its result in three steps: parse submitDate, fall back to the current time if parsing
     * fails, then let PrettyTime phrase the gap between that time and now.
     */
    public String getDatePrettyTime() {
        // The legacy language code "in" is how Java names Indonesian, so the wording returned is
        // Indonesian.
        PrettyTime p = new PrettyTime(new Locale("in"));
        // The pattern has no time zone, so the parsed time is read in the device's default zone.
        // DateFormat.parse(String) stops after the seconds and ignores any extra text such as
        // fractions or a zone suffix.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date;
        try {
            // Any exception falls through to the current time. This includes a null submitDate,
            // which makes parse throw a NullPointerException, and text that does not match, which
            // throws a ParseException.
            date = format.parse(submitDate);
        } catch (Exception e) {
            // When the date cannot be used, the result describes the present moment instead of an
            // error. For example, a garbled submitDate gives PrettyTime's phrase for moments from
            // now.
            date = new Date();
        }
        // A submitDate two hours before the current time gives PrettyTime's Indonesian phrase for
        // two hours ago.
        return p.format(date);
    }
}
