/*
 * Declares reading all DataOffline records, two ways to write one record, and deleting either all
 * records or those with a given id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataOffline;

import java.util.List;

public interface OfflineRepository {
    List<DataOffline> getOfflineList();
    Boolean addOfflineList(DataOffline dataOffline);
    Boolean saveOfflineReport(DataOffline dataOffline);
    void deleteOfflineList();
    void deleteOfflineList(String id);
}
