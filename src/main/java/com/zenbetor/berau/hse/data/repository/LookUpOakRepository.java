/*
 * Contract for OAK lookup entries: the children of a coded parent entry, and one entry by id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;

import java.util.List;

public interface LookUpOakRepository extends Repository<DataLookUpOAK> {
    List<DataLookUpOAK> findAll(String observation);
    DataLookUpOAK findById(int idLookUp);
}
