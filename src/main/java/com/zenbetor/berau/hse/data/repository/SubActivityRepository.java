/*
 * Declares a list of sub-activities for one activity id and a lookup of a single sub-activity by
 * its id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.oak.DataSubActivity;

import java.util.List;

public interface SubActivityRepository extends Repository<DataSubActivity> {
    List<DataSubActivity> findAll(int idActivity);

    DataSubActivity findByIdSubActivity(int idSubActivity);

}
