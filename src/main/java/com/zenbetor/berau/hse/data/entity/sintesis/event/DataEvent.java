/*
 * Carries one event as received from JSON: identifiers, course and quiz details, site and room,
 * dates and times as text, audit fields, and a list of ApprovedUser entries. Gson binds each field
 * to its key, and each field has a plain getter and setter. The class also implements
 * Serializable, so an instance can be written with Java object serialization and rebuilt
 * elsewhere. No field is validated or derived from another; every value is exactly what was parsed
 * or last set.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field. Each value reachable from here, including
 * ApprovedUser elements and whatever lands in the Object fields, must itself be Serializable, or
 * writing throws NotSerializableException. With no explicit serialVersionUID the JVM derives one
 * from the class shape, so adding or removing a field makes earlier serialized copies fail to read
 * with InvalidClassException.
 */
public class DataEvent implements Serializable {

    @SerializedName("event_id")
    @Expose
    private Integer eventId;
    @SerializedName("reg_status")
    @Expose
    private String regStatus;
    /**
     * A String, unlike the Integer ids around it, so Gson keeps a numeric JSON value here as its
     * text; for example, 7 becomes "7".
     */
    @SerializedName("event_master_id")
    @Expose
    private String eventMasterId;
    @SerializedName("event_course_id")
    @Expose
    private Integer eventCourseId;
    /**
     * Object-typed, so Gson stores whatever JSON shape arrives: String for text, Double for a
     * number, a map for an object, or null. Cast only after an instanceof check.
     */
    @SerializedName("event_name")
    @Expose
    private Object eventName;
    @SerializedName("event_cloter")
    @Expose
    private Object eventCloter;
    @SerializedName("event_description")
    @Expose
    private String eventDescription;
    /**
     * Dates and times stay as the text sent, with no parsing. An unexpected format is not caught
     * here, and any ordering or arithmetic needs parsing by the caller.
     */
    @SerializedName("event_date_start")
    @Expose
    private String eventDateStart;
    @SerializedName("event_date_end")
    @Expose
    private String eventDateEnd;
    /**
     * The _temp keys get their own fields, and this class never copies them to or from
     * eventDateStart and eventDateEnd.
     */
    @SerializedName("event_date_start_temp")
    @Expose
    private String eventDateStartTemp;
    @SerializedName("event_date_end_temp")
    @Expose
    private String eventDateEndTemp;
    @SerializedName("event_time_start")
    @Expose
    private String eventTimeStart;
    @SerializedName("event_time_end")
    @Expose
    private String eventTimeEnd;
    /**
     * Seat bounds are Object while eventMaxSeat is Integer. A numeric seat arrives as Double, so
     * 10 reads back as 10.0.
     */
    @SerializedName("event_seat_from")
    @Expose
    private Object eventSeatFrom;
    @SerializedName("event_max_seat")
    @Expose
    private Integer eventMaxSeat;
    @SerializedName("event_site_id")
    @Expose
    private Integer eventSiteId;
    @SerializedName("site_name")
    @Expose
    private String siteName;
    @SerializedName("event_room_id")
    @Expose
    private Integer eventRoomId;
    @SerializedName("room_name")
    @Expose
    private String roomName;
    @SerializedName("event_instructor_id")
    @Expose
    private String eventInstructorId;
    @SerializedName("event_rutin")
    @Expose
    private Integer eventRutin;
    @SerializedName("event_day")
    @Expose
    private String eventDay;
    @SerializedName("event_seat_to")
    @Expose
    private Object eventSeatTo;
    @SerializedName("insert_user_id")
    @Expose
    private Object insertUserId;
    @SerializedName("insert_timestamp")
    @Expose
    private String insertTimestamp;
    @SerializedName("update_user_id")
    @Expose
    private Object updateUserId;
    @SerializedName("update_timestamp")
    @Expose
    private Object updateTimestamp;
    /**
     * eventType and eventRutin are Integer codes stored as sent; this class gives them no meaning
     * and checks no range.
     */
    @SerializedName("event_type")
    @Expose
    private Integer eventType;
    @SerializedName("course_title")
    @Expose
    private String courseTitle;
    @SerializedName("course_color")
    @Expose
    private String courseColor;
    /**
     * Boxed, so a response without this key gives null, not 0. Compare with equals, or guard for
     * null before unboxing.
     */
    @SerializedName("registered")
    @Expose
    private Integer registered;
    @SerializedName("date_now")
    @Expose
    private String dateNow;
    @SerializedName("quiz_id")
    @Expose
    private Integer quizId;
    @SerializedName("quiz_name")
    @Expose
    private String quizName;
    @SerializedName("max_quiz_selected")
    @Expose
    private Integer maxQuizSelected;
    /**
     * Gson builds an ArrayList when the key is present. When the key is missing or null, the field
     * stays null rather than empty, so loops over getApprovedUser need a null guard.
     */
    @SerializedName("approved_user")
    @Expose
    private List<ApprovedUser> approvedUser = null;

    public String getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public String getEventMasterId() {
        return eventMasterId;
    }

    public void setEventMasterId(String eventMasterId) {
        this.eventMasterId = eventMasterId;
    }

    public Integer getEventCourseId() {
        return eventCourseId;
    }

    public void setEventCourseId(Integer eventCourseId) {
        this.eventCourseId = eventCourseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseColor() {
        return courseColor;
    }

    public void setCourseColor(String courseColor) {
        this.courseColor = courseColor;
    }

    public Object getEventName() {
        return eventName;
    }

    public void setEventName(Object eventName) {
        this.eventName = eventName;
    }

    public Object getEventCloter() {
        return eventCloter;
    }

    public void setEventCloter(Object eventCloter) {
        this.eventCloter = eventCloter;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public String getEventDateStart() {
        return eventDateStart;
    }

    public void setEventDateStart(String eventDateStart) {
        this.eventDateStart = eventDateStart;
    }

    public String getEventDateEnd() {
        return eventDateEnd;
    }

    public void setEventDateEnd(String eventDateEnd) {
        this.eventDateEnd = eventDateEnd;
    }

    public String getEventDateStartTemp() {
        return eventDateStartTemp;
    }

    public void setEventDateStartTemp(String eventDateStartTemp) {
        this.eventDateStartTemp = eventDateStartTemp;
    }

    public String getEventDateEndTemp() {
        return eventDateEndTemp;
    }

    public void setEventDateEndTemp(String eventDateEndTemp) {
        this.eventDateEndTemp = eventDateEndTemp;
    }

    public String getEventTimeStart() {
        return eventTimeStart;
    }

    public void setEventTimeStart(String eventTimeStart) {
        this.eventTimeStart = eventTimeStart;
    }

    public String getEventTimeEnd() {
        return eventTimeEnd;
    }

    public void setEventTimeEnd(String eventTimeEnd) {
        this.eventTimeEnd = eventTimeEnd;
    }

    public Object getEventSeatFrom() {
        return eventSeatFrom;
    }

    public void setEventSeatFrom(Object eventSeatFrom) {
        this.eventSeatFrom = eventSeatFrom;
    }

    public Integer getEventMaxSeat() {
        return eventMaxSeat;
    }

    public void setEventMaxSeat(Integer eventMaxSeat) {
        this.eventMaxSeat = eventMaxSeat;
    }

    public Integer getEventSiteId() {
        return eventSiteId;
    }

    public void setEventSiteId(Integer eventSiteId) {
        this.eventSiteId = eventSiteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public Integer getEventRoomId() {
        return eventRoomId;
    }

    public void setEventRoomId(Integer eventRoomId) {
        this.eventRoomId = eventRoomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getEventInstructorId() {
        return eventInstructorId;
    }

    public void setEventInstructorId(String eventInstructorId) {
        this.eventInstructorId = eventInstructorId;
    }

    public Integer getEventRutin() {
        return eventRutin;
    }

    public void setEventRutin(Integer eventRutin) {
        this.eventRutin = eventRutin;
    }

    public String getEventDay() {
        return eventDay;
    }

    public void setEventDay(String eventDay) {
        this.eventDay = eventDay;
    }

    public Object getEventSeatTo() {
        return eventSeatTo;
    }

    public void setEventSeatTo(Object eventSeatTo) {
        this.eventSeatTo = eventSeatTo;
    }

    public Object getInsertUserId() {
        return insertUserId;
    }

    public void setInsertUserId(Object insertUserId) {
        this.insertUserId = insertUserId;
    }

    public String getInsertTimestamp() {
        return insertTimestamp;
    }

    public void setInsertTimestamp(String insertTimestamp) {
        this.insertTimestamp = insertTimestamp;
    }

    public Object getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Object updateUserId) {
        this.updateUserId = updateUserId;
    }

    public Object getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Object updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public Integer getRegistered() {
        return registered;
    }

    public void setRegistered(Integer registered) {
        this.registered = registered;
    }

    /**
     * Returns the stored list itself. Changes made through it are visible in this object and are
     * carried along if the object is serialized afterwards.
     */
    public List<ApprovedUser> getApprovedUser() {
        return approvedUser;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes by the caller show through
     * getApprovedUser.
     */
    public void setApprovedUser(List<ApprovedUser> approvedUser) {
        this.approvedUser = approvedUser;
    }

    /**
     * dateNow is plain text like the other dates; it is stored as sent and this class never
     * refreshes it.
     */
    public String getDateNow() {
        return dateNow;
    }

    public void setDateNow(String dateNow) {
        this.dateNow = dateNow;
    }

    public Integer getQuizId() {
        return quizId;
    }

    public void setQuizId(Integer quizId) {
        this.quizId = quizId;
    }

    public String getQuizName() {
        return quizName;
    }

    public void setQuizName(String quizName) {
        this.quizName = quizName;
    }

    /**
     * Boxed like the other counts, so it is null when the key is absent, and nothing here checks
     * it against a list size.
     */
    public Integer getMaxQuizSelected() {
        return maxQuizSelected;
    }

    public void setMaxQuizSelected(Integer maxQuizSelected) {
        this.maxQuizSelected = maxQuizSelected;
    }
}
