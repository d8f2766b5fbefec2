/*
 * Declares a getter and an add method for each of three record types: DataOfflineProfile,
 * DataOfflineProfileNew and DataOfflineProfilePhoto. Each getter returns one record and each add
 * method returns a Boolean.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataOfflineProfile;
import com.zenbetor.berau.hse.data.entity.DataOfflineProfileNew;
import com.zenbetor.berau.hse.data.entity.DataOfflineProfilePhoto;

public interface OfflineProfileRepository {
    DataOfflineProfile getOfflineProfile();
    DataOfflineProfileNew getOfflineProfileNew();
    DataOfflineProfilePhoto getOfflineProfilePhoto();
    Boolean addOfflineProfile(DataOfflineProfile dataSid);
    Boolean addOfflineProfileNew(DataOfflineProfileNew dataSidNew);
    Boolean addOfflineProfilePhoto(DataOfflineProfilePhoto photo);
}
