/*
 * Top-level HSE object with a name, a data source and an active flag; HseObjectDetail and
 * ObservableObject point to it.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;
import com.zenbetor.berau.hse.data.entity.v2.beats.DataSource;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HseObject extends BaseModel {
    private DataSource dataSource;
    private String name;
    private Boolean isActive;
}
