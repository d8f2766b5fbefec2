package com.zenbetor.berau.hse.data.entity.profile.DataSpesialis;

/**
 * Status of a record in a specialisation entry; the same status record as in a competence entry.
 */
public class DataStatus extends com.zenbetor.berau.hse.data.entity.profile.DataKompetensi.DataStatus {
}
