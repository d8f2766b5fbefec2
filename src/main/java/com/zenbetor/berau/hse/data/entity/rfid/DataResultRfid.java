/*
 * Check result with a passed flag, alert type, message and list of problems; Lombok generates the
 * accessors.
 */
package com.zenbetor.berau.hse.data.entity.rfid;

import java.util.List;

import lombok.Data;

@Data
public class DataResultRfid {

    private Boolean passed;
    private String alertType;
    private String message;
    private List<DataProblems> problems;
}
