/*
 * Links an Observation to one ObservableObject, with a note on that item.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObservationObject extends BaseModel {
    private Observation observation;
    private ObservableObject object;
    private String note;
}
