/*
 * Adds findAll(int idActObserve) for DataObjekPengamatan records to the Repository contract.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.oak.DataObjekPengamatan;

import java.util.List;

public interface ObjekPengamatanRepository extends Repository<DataObjekPengamatan> {
    List<DataObjekPengamatan> findAll(int idActObserve);
}
