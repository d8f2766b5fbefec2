/*
 * Lookup contract for locations: the active locations under one site, and one location by its id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataLocation;

import java.util.List;

public interface LocationRepository extends Repository<DataLocation> {
    List<DataLocation> findAll(Integer siteId);
    DataLocation findLocationById(Integer idLocation);
}
