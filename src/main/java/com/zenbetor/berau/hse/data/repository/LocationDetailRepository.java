/*
 * Contract for DataLocationDetail lookups: list the details belonging to a location id, or fetch
 * one detail by its own id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataLocationDetail;

import java.util.List;

public interface LocationDetailRepository extends Repository<DataLocationDetail> {
    List<DataLocationDetail> findAllByLocation(Integer locationId);
    DataLocationDetail findLocationDetailById(Integer locationDetailId);
}
