/*
 * Contract for objects: those under one location detail id, and one object by id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataObject;

import java.util.List;

public interface ObjectRepository extends Repository<DataObject> {
    List<DataObject> findAll(Integer locationDetailId);
    DataObject findObjectById(Integer idObject);
}
