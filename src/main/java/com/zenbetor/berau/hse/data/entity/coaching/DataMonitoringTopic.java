package com.zenbetor.berau.hse.data.entity.coaching;

/**
 * A topic in the coaching monitoring of one coachee.
 */
public class DataMonitoringTopic extends DataTopic {

    public DataMonitoringTopic() {
    }
}
