/*
 * Detail entry under an HseObject, carrying its own name, data source and active flag for use in
 * reports.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;
import com.zenbetor.berau.hse.data.entity.v2.beats.DataSource;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HseObjectDetail extends BaseModel {
    private HseObject object;
    private DataSource dataSource;
    private String name;
    private Boolean isActive;
}
