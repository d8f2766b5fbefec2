/*
 * Note-only record; ObservationObjectDetail holds a list of these per object detail.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HseObjectDetailMapping extends BaseModel {
    private String note;
}
