/*
 * Declares reading the stored DataOfflineSosman record, writing one, and clearing all of them.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.begems.DataOfflineSosman;

public interface OfflineSosmanRepository {
    DataOfflineSosman getOfflineSosman();
    Boolean addOfflineSosman(DataOfflineSosman dataOfflineSosman);
    void deleteOfflineList();
}
