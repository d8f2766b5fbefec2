/*
 * Contract for reading active activities from local storage, as a list or by id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.oak.DataActivity;

import java.util.List;

public interface ActivityRepository extends Repository<DataActivity> {

    List<DataActivity> findAll();
    DataActivity findByIdActivity(int id_activity);
}
