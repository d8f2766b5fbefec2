/*
 * Carries one registration record from the server, mapped field by field from snake_case JSON
 * keys, including a nested ApprovalStatus object. Lombok supplies the accessors.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One registration of the user for an event. erpStatus: 0 waiting, 1 approved, 2 rejected, 3
 * cancelled; eventType: 0 test, 1 training. Dates are "dd MMMM yyyy", dateNow "yyyy-MM-dd HH:mm:ss".
 */
@Getter
@Setter
public class HistoryMyEvent {

    @SerializedName("erp_id")
    @Expose
    private Integer erpId;
    @SerializedName("erp_user_id")
    @Expose
    private Integer erpUserId;
    /**
     * This is a boxed Integer that stays null when the key is missing, so unboxing it for a
     * comparison or switch throws unless it is checked for null first.
     */
    @SerializedName("erp_status")
    @Expose
    private Integer erpStatus;
    /**
     * Mapped from its own key, erp_status_1, apart from erp_status above.
     */
    @SerializedName("erp_status_1")
    @Expose
    private Integer erpStatus1;
    @SerializedName("event_id")
    @Expose
    private Integer eventId;
    @SerializedName("event_name")
    @Expose
    private String eventName;
    @SerializedName("event_type")
    @Expose
    private Integer eventType;
    /**
     * The start and end dates are kept as strings, not Date objects, so any date comparison must
     * first parse them with the day-month-year pattern.
     */
    @SerializedName("event_date_start")
    @Expose
    private String eventDateStart;
    @SerializedName("event_date_end")
    @Expose
    private String eventDateEnd;
    @SerializedName("event_time_start")
    @Expose
    private String eventTimeStart;
    @SerializedName("event_time_end")
    @Expose
    private String eventTimeEnd;
    /**
     * The server sends this alongside the event dates, but in a different pattern, so each needs
     * its own parser before the two can be compared.
     */
    @SerializedName("date_now")
    @Expose
    private String dateNow;
    @SerializedName("register_by")
    @Expose
    private String registerBy;
    @SerializedName("register_date")
    @Expose
    private String registerDate;
    @SerializedName("participant_name")
    @Expose
    private String participantName;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("quiz_name")
    @Expose
    private String quizName;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("document_url")
    @Expose
    private String documentUrl;
    /**
     * Gson parses this JSON object into an ApprovalStatus instance and leaves the field null when
     * the key is absent.
     */
    @SerializedName("approval_status")
    @Expose
    private ApprovalStatus approvalStatus;
}
