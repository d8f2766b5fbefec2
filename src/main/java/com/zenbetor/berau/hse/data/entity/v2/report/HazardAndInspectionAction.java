/*
 * One corrective action on a HazardAndInspection, with type, cause, PIC, planned and actual dates
 * and status; the field car links back to the owning report.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;
import com.zenbetor.berau.hse.data.entity.v2.beats.BeatsStatus;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HazardAndInspectionAction extends BaseModel {
    private HazardAndInspection car;
    private HazardAndInspectionActionType type;
    private String cause;
    private String action;
    private Employee pic;
    private Date plannedDate;
    private Date actualDate;
    private BeatsStatus status;
}
