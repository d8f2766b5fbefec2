package com.zenbetor.berau.hse.data.entity.profile.DataSpesialis;

/**
 * An employee type of the employee record in a specialisation entry; same record as in a medical entry.
 */
public class DataKaryawanTipe extends com.zenbetor.berau.hse.data.entity.profile.DataMedical.DataKaryawanTipe {
}
