/*
 * Adds findAll and findByObjectId, which returns one DataObservationType for an object id, to the
 * Repository contract.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataObservationType;

import java.util.List;

public interface ObservationTypeRepository extends Repository<DataObservationType> {

    List<DataObservationType> findAll();

    DataObservationType findByObjectId(int idObject);

}
