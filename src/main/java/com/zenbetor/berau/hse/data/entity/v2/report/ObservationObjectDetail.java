/*
 * Links an Observation to one HseObjectDetail, with an ordered list of note mappings for that
 * detail.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObservationObjectDetail extends BaseModel {
    private Observation observation;
    private HseObjectDetail objectDetail;
    private List<HseObjectDetailMapping> objectDetailMappings;
}
