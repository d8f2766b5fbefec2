/*
 * Lookups for the active DataToolsPengamatan entries, either all of them or one by id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;

import java.util.List;

public interface ToolsPengamatanRepository extends Repository<DataToolsPengamatan> {
    List<DataToolsPengamatan> findAll();

    DataToolsPengamatan findById(int id);
}
