package com.zenbetor.berau.hse.data.entity.profile.DataMedical;

/**
 * Status of a record in a medical entry; the same status record as in a competence entry.
 */
public class DataStatus extends com.zenbetor.berau.hse.data.entity.profile.DataKompetensi.DataStatus {
}
