/*
 * Keeps DataOfflineSosman records in the default Realm, opening and closing an instance on each
 * call. The getter copies out the first stored record and returns null when none is stored or the
 * copy fails. The add method writes with insertOrUpdate in a transaction and returns true.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.begems.DataOfflineSosman;

import io.realm.Realm;

public class OfflineSosmanRepositoryImpl implements OfflineSosmanRepository {
    @Override
    public DataOfflineSosman getOfflineSosman() {
        Realm realm = Realm.getDefaultInstance();
        DataOfflineSosman result = null;
        try {
            // When more than one record is stored, only the first one found is returned.
            result = realm.copyFromRealm(realm.where(DataOfflineSosman.class).findFirst());
        } catch (Exception e){
        }
        realm.close();
        return result;
    }

    @Override
    public Boolean addOfflineSosman(DataOfflineSosman dataOfflineSosman) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realmbc -> realmbc.insertOrUpdate(dataOfflineSosman));
        realm.close();
        return true;
    }

    /**
     * Clears only the stored DataOfflineSosman objects from the default Realm.
     */
    @Override
    public void deleteOfflineList() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realmbc -> realmbc.delete(DataOfflineSosman.class));
        realm.close();
    }
}
