package com.zenbetor.berau.hse.data.entity.profile.DataSpesialis;

/**
 * A document type of the employee record in a specialisation entry; same record as in a medical entry.
 */
public class DataDokumenTipe extends com.zenbetor.berau.hse.data.entity.profile.DataMedical.DataDokumenTipe {
}
