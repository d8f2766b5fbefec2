/*
 * Adds only a name to the fields inherited from BaseModel.
 */
package com.zenbetor.berau.hse.data.entity.v2.beats;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import lombok.Getter;
import lombok.Setter;

/**
 * Type of a PJA.
 */
@Getter
@Setter
public class PjaType extends BaseModel {

    private String name;

    public PjaType() {
    }
}
