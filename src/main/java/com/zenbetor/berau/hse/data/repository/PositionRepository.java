/*
 * Declares findAll for coaching positions on top of the row-parsing contract inherited from
 * Repository.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingPosition;

import java.util.List;

public interface PositionRepository extends Repository<DataCoachingPosition> {
    List<DataCoachingPosition> findAll();
}
