package com.zenbetor.berau.hse.data.entity.detailObservation;

import lombok.Getter;
import lombok.Setter;

/**
 * The employee of an observation report member.
 */
@Getter
@Setter
public class MKaryawanResponseRe {

    private String id;

    private String nama;

    public MKaryawanResponseRe() {
    }
}
