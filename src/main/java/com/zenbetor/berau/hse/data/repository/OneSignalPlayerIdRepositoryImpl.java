/*
 * Keeps a DataOneSignalPlayerId record in the default Realm, opening and closing a fresh instance
 * on every call. updatePlayerId writes through insertOrUpdate, deletePlayerId removes every record
 * of the class, and checkPlayerId reports whether any record exists.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataOneSignalPlayerId;

import io.realm.Realm;

public class OneSignalPlayerIdRepositoryImpl implements OneSignalPlayerIdRepository{
    @Override
    public DataOneSignalPlayerId getPlayerId() {
        Realm realm = Realm.getDefaultInstance();
        // This call needs a stored record: no catch surrounds copyFromRealm, so an empty store
        // makes it throw to the caller. checkPlayerId can test for a record first.
        DataOneSignalPlayerId result = realm.copyFromRealm(realm.where(DataOneSignalPlayerId.class).findFirst());
        realm.close();
        return result;
    }

    @Override
    public Boolean updatePlayerId(DataOneSignalPlayerId playerId) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realmbc -> realmbc.insertOrUpdate(playerId));
        realm.close();
        return true;
    }

    @Override
    public void deletePlayerId() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realmbc -> realmbc.delete(DataOneSignalPlayerId.class));
        realm.close();
    }

    @Override
    public Boolean checkPlayerId() {
        Realm realm = Realm.getDefaultInstance();
        // Only presence matters here, so the live result is compared with null and never copied
        // before the instance closes.
        Boolean result = realm.where(DataOneSignalPlayerId.class).findFirst() != null;
        realm.close();
        return result;
    }
}
