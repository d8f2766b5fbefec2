/*
 * Pairs an employee's assignments with a dedicated site; Lombok generates accessors and toString.
 */
package com.zenbetor.berau.hse.data.entity;

import com.zenbetor.berau.hse.data.entity.v2.sid.Site;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class DataEmployeeInfo {
    EmployeeAssignments employee;
    Site dedicatedSite;
}
