/*
 * Plain getter-and-setter record for one personnel entry in an observation's member list.
 */
package com.zenbetor.berau.hse.data.entity.rest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObservasiPersonil {
    String id;
    String idCar;
    String idKaryawan;
    String stringKaryawan;
    String stringJabatan;
    String tipe;
}
