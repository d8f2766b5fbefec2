package com.zenbetor.berau.hse.data.entity.v2.beats;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import lombok.Getter;
import lombok.Setter;

/**
 * Report source, e.g. hazard, inspection or observation (id 200).
 */
@Getter
@Setter
public class DataSource extends BaseModel {

    private String name;

    public DataSource() {
    }
}
