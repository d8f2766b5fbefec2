/*
 * JSON:API resource of type coachingResult that keeps plain attributes next to relationship links.
 * The attributes are date, score, predicate, note, locationInfo, uploadReportId and the nested
 * toolsObservation object. Link getters resolve their HasOne or HasMany against the document this
 * result was parsed in. Only pjaBc and pjaPartner check for a missing link first. The two date
 * helpers turn the same date field into display text, relative or absolute.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import org.ocpsoft.prettytime.PrettyTime;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A coaching result: who coached whom on which topic, where, with the answers, score,
 * predicate and note. toolsObservation is an attribute (not a link).
 */
@JsonApi(type = "coachingResult")
public class DataResultCoaching extends Resource implements Serializable {

    private Date date;

    private Integer score;

    private String predicate;

    private String note;

    private String locationInfo;

    private Integer uploadReportId;

    /**
     * A plain field rather than a HasOne, so it is filled from the attributes as an embedded
     * object and needs no included resource to read.
     */
    private DataToolsPengamatan toolsObservation;

    private HasOne<DataTopic> topic;

    private HasOne<DataEmployeeCoaching> coacher;

    private HasOne<DataEmployeeCoaching> coachee;

    private HasOne<DataLocationCoaching> location;

    private HasOne<DataPjaCoaching> pjaBc;

    private HasOne<DataPjaCoaching> pjaPartner;

    /**
     * To-many link; getAnswers resolves it into a List through the document.
     */
    private HasMany<DataAnswer> answers;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getPredicate() {
        return predicate;
    }

    public void setPredicate(String predicate) {
        this.predicate = predicate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public Integer getUploadReportId() {
        return uploadReportId;
    }

    public void setUploadReportId(Integer uploadReportId) {
        this.uploadReportId = uploadReportId;
    }

    public DataToolsPengamatan getToolsObservation() {
        return toolsObservation;
    }

    public void setToolsObservation(DataToolsPengamatan toolsObservation) {
        this.toolsObservation = toolsObservation;
    }

    public DataTopic getTopic() {
        // topic, coacher, coachee, location and answers have no null guard. A result parsed
        // without one of those links makes its getter throw NullPointerException.
        return topic.get(getDocument());
    }

    public void setTopic(HasOne<DataTopic> topic) {
        this.topic = topic;
    }

    public DataEmployeeCoaching getCoacher() {
        return coacher.get(getDocument());
    }

    public void setCoacher(HasOne<DataEmployeeCoaching> coacher) {
        this.coacher = coacher;
    }

    public DataEmployeeCoaching getCoachee() {
        return coachee.get(getDocument());
    }

    public void setCoachee(HasOne<DataEmployeeCoaching> coachee) {
        this.coachee = coachee;
    }

    public DataLocationCoaching getLocation() {
        return location.get(getDocument());
    }

    public void setLocation(HasOne<DataLocationCoaching> location) {
        this.location = location;
    }

    /**
     * Null when the resource has no pjaBc link.
     */
    public DataPjaCoaching getPjaBc() {
        return pjaBc == null ? null : pjaBc.get(getDocument());
    }

    public void setPjaBc(HasOne<DataPjaCoaching> pjaBc) {
        this.pjaBc = pjaBc;
    }

    /**
     * Null when the resource has no pjaPartner link.
     */
    public DataPjaCoaching getPjaPartner() {
        return pjaPartner == null ? null : pjaPartner.get(getDocument());
    }

    public void setPjaPartner(HasOne<DataPjaCoaching> pjaPartner) {
        this.pjaPartner = pjaPartner;
    }

    public List<DataAnswer> getAnswers() {
        return answers.get(getDocument());
    }

    public void setAnswers(HasMany<DataAnswer> answers) {
        this.answers = answers;
    }

    /**
     * The coaching date as relative time in Indonesian, e.g. "2 jam yang lalu".
     */
    public String getDatePrettyTime() {
        // A null date formats the current time instead, so the text reads as just now rather than
        // failing. The locale is fixed to Indonesian whatever the device setting.
        return new PrettyTime(new Locale("in")).format(date == null ? new Date() : date);
    }

    /**
     * The coaching date as "dd MMMM yyyy", or "-" without a date.
     */
    public String getDateLabel() {
        // Month names follow the device's default locale, so this label may not be Indonesian even
        // though getDatePrettyTime always is. A new SimpleDateFormat is built per call, so no
        // formatter instance is shared between threads.
        return date == null ? "-" : new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date);
    }
}
