/*
 * Adds DataPJA lookups to the Repository contract: one by id, plus lists keyed by a working-area
 * id, with one overload also taking selectedRespId.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataPJA;

import java.util.List;

public interface PJARepository extends Repository<DataPJA> {

    DataPJA findPJAByID(Integer id);

    List<DataPJA> findAllPjaBc(Integer selectedWorkingAreaId);

    List<DataPJA> findAllPjaBc(Integer selectedWorkingAreaId, Integer selectedRespId);

    List<DataPJA> findAllPjaWorkFriend(Integer selectedWorkingAreaId);


}
