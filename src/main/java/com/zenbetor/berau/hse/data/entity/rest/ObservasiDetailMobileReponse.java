/*
 * Detail record for one observation, carrying its personnel list.
 */
package com.zenbetor.berau.hse.data.entity.rest;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObservasiDetailMobileReponse {

    private String idCar;
    private String jenisKegiatan;
    private String tidakanPerbaikan;
    private String umpanBalik;
    private List<ObservasiPersonil> member;

    public ObservasiDetailMobileReponse() {
        // Starts with an empty list so callers can add members without a null check.
        this.member = new ArrayList<>();
    }
}
