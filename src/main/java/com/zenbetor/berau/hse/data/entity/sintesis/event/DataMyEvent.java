/*
 * Wraps a list of HistoryMyEvent entries under the events key together with a separate totalevents
 * count, both filled by Gson.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataMyEvent {

    @SerializedName("events")
    @Expose
    private List<HistoryMyEvent> events = null;
    /**
     * Read independently of events, so it can differ from events.size(), and it is null when the
     * key is absent.
     */
    @SerializedName("totalevents")
    @Expose
    private Integer totalevents;

    public List<HistoryMyEvent> getEvents() {
        return events;
    }

    public void setEvents(List<HistoryMyEvent> events) {
        this.events = events;
    }

    public Integer getTotalevents() {
        return totalevents;
    }

    public void setTotalevents(Integer totalevents) {
        this.totalevents = totalevents;
    }

}
