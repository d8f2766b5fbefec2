package com.zenbetor.berau.hse.data.entity.profile.DataSpesialis;

/**
 * A structural position of the employee record in a specialisation entry; same record as in a medical entry.
 */
public class DataJabatanStruktural extends com.zenbetor.berau.hse.data.entity.profile.DataMedical.DataJabatanStruktural {
}
