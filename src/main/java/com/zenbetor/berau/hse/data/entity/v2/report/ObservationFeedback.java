/*
 * Feedback entry on an Observation holding a corrective action, feedback text and an activity type
 * string.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObservationFeedback extends BaseModel {
    private Observation observation;
    private String correctiveAction;
    private String feedback;
    private String activityType;
}
