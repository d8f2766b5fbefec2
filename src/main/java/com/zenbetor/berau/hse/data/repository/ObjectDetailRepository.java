/*
 * Contract for object detail entries: those under one object, those from one data source, and one
 * entry by id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataObjectDetail;

import java.util.List;

public interface ObjectDetailRepository extends Repository<DataObjectDetail> {
    List<DataObjectDetail> findAllByObject(Integer observeId);
    List<DataObjectDetail> findAllBySource(Integer sourceId);
    DataObjectDetail findByIdObjectDetail(Integer idObjectDetail);
}
