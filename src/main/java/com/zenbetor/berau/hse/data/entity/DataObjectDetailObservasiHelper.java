package com.zenbetor.berau.hse.data.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * An object detail of an observation report, with a flag telling whether the report chose it.
 */
@Getter
@Setter
public class DataObjectDetailObservasiHelper extends DataObjectDetail {

    private Boolean selected;

    public DataObjectDetailObservasiHelper() {
    }
}
