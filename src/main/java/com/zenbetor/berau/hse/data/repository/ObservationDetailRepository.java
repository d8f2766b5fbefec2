/*
 * Adds findAll and a single-row lookup by id, findByIdMapping, for DataObservationDetailMapping
 * records to the Repository contract.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataObservationDetailMapping;

import java.util.List;

public interface ObservationDetailRepository extends Repository<DataObservationDetailMapping> {
    List<DataObservationDetailMapping> findAll();

    DataObservationDetailMapping findByIdMapping(int idMapping);
}
