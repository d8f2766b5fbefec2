package com.zenbetor.berau.hse.data.entity.detailObservation;

import lombok.Getter;
import lombok.Setter;

/**
 * An object detail chosen in an observation report, linked to the report by idCar.
 */
@Getter
@Setter
public class CarObservasiObyekApi {

    private String id;

    private String idCar;

    private String idObyekDetil;

    public CarObservasiObyekApi() {
    }
}
