/*
 * Persists multi-inspection reports in the default Realm instead of SQLite. Each method opens its
 * own Realm instance and closes it before returning. Reads therefore hand back detached copies
 * made with copyFromRealm, and writes run inside executeTransaction.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataMultiInspectionRealm;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class MultiInspectionRepositoryImpl implements MultiInspectionRepository {
    @Override
    public List<DataMultiInspectionRealm> getAllInspectionReport() {
        // copyFromRealm must run before close, because managed results stop being usable once the
        // instance is closed. An empty store yields an empty list.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<DataMultiInspectionRealm> results = realm.where(DataMultiInspectionRealm.class).findAll();
        List<DataMultiInspectionRealm> reportList = realm.copyFromRealm(results);
        realm.close();
        return reportList;
    }

    @Override
    public DataMultiInspectionRealm getInspectionReportById(String id) {
        // Returns a detached copy rather than a managed Realm object, or null when no report has
        // this id. The copy stays usable after the realm is closed.
        Realm realm = Realm.getDefaultInstance();
        DataMultiInspectionRealm report = realm.where(DataMultiInspectionRealm.class)
                .equalTo("id", id)
                .findFirst();
        DataMultiInspectionRealm result = report == null ? null : realm.copyFromRealm(report);
        realm.close();
        return result;
    }

    @Override
    public Boolean saveInspectionReport(DataMultiInspectionRealm report) {
        Realm realm = Realm.getDefaultInstance();

        // insertOrUpdate writes the given object and replaces a stored one with the same primary
        // key. The method returns true once the transaction commits; an exception from the
        // transaction propagates to the caller instead.
        realm.executeTransaction((Realm.Transaction) realm1 -> {
            realm1.insertOrUpdate(report);
        });
        realm.close();

        return true;
    }

    @Override
    public void deleteInspectionReportById(String id) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction((Realm.Transaction) realm1 -> {
            // Deletes every report with this id, so an unknown id does nothing.
            RealmResults<DataMultiInspectionRealm> results = realm1.where(DataMultiInspectionRealm.class)
                    .equalTo("id", id)
                    .findAll();

            results.deleteAllFromRealm();
        });
        realm.close();
    }
}
