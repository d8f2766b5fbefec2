/*
 * Person involved in an Observation: an Employee reference plus name, position and type strings,
 * and its own creation date.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObservationPersonnel extends BaseModel {
    private Observation observation;
    private Employee employee;
    private String employeeName;
    private String employeePosition;
    private String type;
    private Date createDate;
}
