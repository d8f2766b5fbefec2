/*
 * Holds the same three lists as DataSIDNew but uses Java serialization instead of a Parcel.
 * Serializing it succeeds only if every list element's class is serializable as well.
 */
package com.zenbetor.berau.hse.data.entity.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.zenbetor.berau.hse.data.entity.profile.DataKompetensi.DataKompetensi;
import com.zenbetor.berau.hse.data.entity.profile.DataMedical.DataMedical;
import com.zenbetor.berau.hse.data.entity.profile.DataSpesialis.DataSpesialis;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Sid2 implements Serializable {
    private ArrayList<DataKompetensi> kompetensi;
    private ArrayList<DataSpesialis> spesialis;
    private ArrayList<DataMedical> mcu;
}
