package com.zenbetor.berau.hse.data.entity.profile.DataSpesialis;

/**
 * A functional position of the employee record in a specialisation entry; same record as in a medical entry.
 */
public class DataJabatanFungsional extends com.zenbetor.berau.hse.data.entity.profile.DataMedical.DataJabatanFungsional {
}
