package com.zenbetor.berau.hse.data.entity.detailObservation;

import lombok.Getter;
import lombok.Setter;

/**
 * The sub-location of an observation report.
 */
@Getter
@Setter
public class DetailLokasiApiRe {

    private String id;

    private String nama;

    public DetailLokasiApiRe() {
    }
}
