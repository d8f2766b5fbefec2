/*
 * Holds one link record: its own id, an observation-object id, an object-detail id, and a note.
 * toString returns the note, so anything that turns this object into a string shows the note.
 */
package com.zenbetor.berau.hse.data.entity;

public class DataObservationDetailMapping {
    private Integer id;
    private Integer idObjectObservation;
    private Integer idObjectDetail;
    private String note;

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setIdObjectDetail(final Integer idObjectDetail) {
        this.idObjectDetail = idObjectDetail;
    }

    public void setIdObjectObservation(final Integer idObjectObservation) {
        this.idObjectObservation = idObjectObservation;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdObjectObservation() {
        return idObjectObservation;
    }

    public Integer getIdObjectDetail() {
        return idObjectDetail;
    }

    public String getNote() {
        return note;
    }

    public DataObservationDetailMapping() {
    }

    /**
     * Sets only the note. All three ids stay null.
     */
    public DataObservationDetailMapping(String note) {
        this.note = note;
    }

    /**
     * Returns the raw note. When no note was set this gives null instead of text, so string
     * concatenation shows "null".
     */
    @Override
    public String toString() {
        return note;
    }
}
