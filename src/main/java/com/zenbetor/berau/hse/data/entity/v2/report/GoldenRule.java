/*
 * Named golden rule entry with its data source and an active flag; a HazardAndInspection may
 * reference one.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;
import com.zenbetor.berau.hse.data.entity.v2.beats.DataSource;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GoldenRule extends BaseModel {
    private DataSource dataSource;
    private String name;
    private Boolean isActive;
}
