package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import lombok.Getter;
import lombok.Setter;

/**
 * Type of an action taken on a hazard or inspection report.
 */
@Getter
@Setter
public class HazardAndInspectionActionType extends BaseModel {

    private String name;

    public HazardAndInspectionActionType() {
    }
}
