/*
 * Contract for vaccine lookup entries: every active entry, the children of a coded parent, and one
 * entry by id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccineLookup;

import java.util.List;

public interface LookUpVaccineRepository extends Repository<DataVaccineLookup> {
    List<DataVaccineLookup> findAll();
    List<DataVaccineLookup> findByCode(String code);
    DataVaccineLookup findById(int idLookUp);
}
