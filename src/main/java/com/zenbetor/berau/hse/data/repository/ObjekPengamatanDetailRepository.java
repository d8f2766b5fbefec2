/*
 * Adds a parameterless findAll for DataObjekDetail records to the Repository contract.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.oak.DataObjekDetail;

import java.util.List;

public interface ObjekPengamatanDetailRepository extends Repository<DataObjekDetail> {
    List<DataObjekDetail> findAll();
}
