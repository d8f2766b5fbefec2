package com.zenbetor.berau.hse.data.entity.detailObservation;

import lombok.Getter;
import lombok.Setter;

/**
 * The feedback of an observation report: corrective action, feedback and activity type, linked
 * to the report by idCar.
 */
@Getter
@Setter
public class CarObservasiFeedbackRequestRe {

    private String id;

    private String idCar;

    private String tindakanPerbaikan;

    private String umpanBalik;

    private String jenisKegiatan;

    public CarObservasiFeedbackRequestRe() {
    }
}
