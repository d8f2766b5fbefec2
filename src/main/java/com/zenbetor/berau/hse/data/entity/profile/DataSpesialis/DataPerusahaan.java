package com.zenbetor.berau.hse.data.entity.profile.DataSpesialis;

/**
 * A company of the employee record in a specialisation entry; same record as in a medical entry.
 */
public class DataPerusahaan extends com.zenbetor.berau.hse.data.entity.profile.DataMedical.DataPerusahaan {
}
