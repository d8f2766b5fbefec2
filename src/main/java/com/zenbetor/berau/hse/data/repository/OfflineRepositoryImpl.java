/*
 * Stores DataOffline records in the default Realm, opening and closing an instance on each call.
 * getOfflineList returns detached copies of all records. addOfflineList and saveOfflineReport run
 * the same insertOrUpdate transaction and return true. The two deleteOfflineList methods remove
 * every record, or only those whose id field matches.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataOffline;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class OfflineRepositoryImpl implements OfflineRepository {
    @Override
    public List<DataOffline> getOfflineList() {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the results so the list stays readable after realm.close(); with
        // no records the list is empty, not null.
        List<DataOffline> result = realm.copyFromRealm(realm.where(DataOffline.class).findAll());
        realm.close();
        return result;
    }

    @Override
    public Boolean addOfflineList(DataOffline dataOffline) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realmbc -> realmbc.insertOrUpdate(dataOffline));
        realm.close();
        return true;
    }

    @Override
    public Boolean saveOfflineReport(DataOffline dataOffline) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realmbc -> realmbc.insertOrUpdate(dataOffline));
        realm.close();
        return true;
    }

    /**
     * Removes every DataOffline; other classes in the default Realm are left as they are.
     */
    @Override
    public void deleteOfflineList() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realmbc -> realmbc.delete(DataOffline.class));
        realm.close();
    }

    @Override
    public void deleteOfflineList(String id) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realmbc -> {
            // If no record has that id, the result is empty and nothing is deleted; otherwise
            // every match is removed in the same transaction.
            RealmResults<DataOffline> resp = realmbc.where(DataOffline.class).equalTo("id", id).findAll();
            resp.deleteAllFromRealm();
        });
        realm.close();
    }
}
