/*
 * Declares storage for Times records: read the latest, insert, and delete.
 */
package com.zenbetor.berau.hse.data.datalocation;

import com.zenbetor.berau.hse.data.entity.locationtracking.Times;

public interface TimesDao {

    Times selectLast();

    void insert(Times times);

    void delete();
}
