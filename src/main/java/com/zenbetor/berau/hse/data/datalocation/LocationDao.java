/*
 * Declares storage operations for LocationHistory records: read all, read the latest, insert one,
 * and delete.
 */
package com.zenbetor.berau.hse.data.datalocation;

import com.zenbetor.berau.hse.data.entity.locationtracking.LocationHistory;

import java.util.List;

public interface LocationDao {

    List<LocationHistory> selectAll();

    LocationHistory selectLast();

    void insert(LocationHistory history);

    void delete();


}
