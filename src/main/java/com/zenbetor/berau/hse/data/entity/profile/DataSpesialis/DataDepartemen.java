package com.zenbetor.berau.hse.data.entity.profile.DataSpesialis;

/**
 * A department of the employee record in a specialisation entry; same record as in a medical entry.
 */
public class DataDepartemen extends com.zenbetor.berau.hse.data.entity.profile.DataMedical.DataDepartemen {
}
