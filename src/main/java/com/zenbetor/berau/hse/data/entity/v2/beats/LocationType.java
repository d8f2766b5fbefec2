package com.zenbetor.berau.hse.data.entity.v2.beats;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import lombok.Getter;
import lombok.Setter;

/**
 * Type of a location (site, location, sub-location, ...).
 */
@Getter
@Setter
public class LocationType extends BaseModel {

    private String name;

    public LocationType() {
    }
}
