package com.zenbetor.berau.hse.data.entity.detailObservation;

import lombok.Getter;
import lombok.Setter;

/**
 * The company of an observation report.
 */
@Getter
@Setter
public class MPerusahaanResponseRe {

    private String id;

    private String nama;

    public MPerusahaanResponseRe() {
    }
}
