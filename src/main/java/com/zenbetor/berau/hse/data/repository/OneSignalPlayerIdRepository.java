/*
 * Declares get, replace, delete and an existence check for the stored DataOneSignalPlayerId
 * record.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataOneSignalPlayerId;

public interface OneSignalPlayerIdRepository {
    DataOneSignalPlayerId getPlayerId();
    Boolean updatePlayerId(DataOneSignalPlayerId playerId);
    void deletePlayerId();
    Boolean checkPlayerId();
}
