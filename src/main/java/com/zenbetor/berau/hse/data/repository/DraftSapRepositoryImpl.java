/*
 * Keeps DataDraftSap drafts in the default Realm, opening an instance per call and closing it
 * afterwards. Reads return detached copies ordered by createdDate and writes use insertOrUpdate.
 * Deletion can target one id, every draft, or drafts whose age in whole hours has reached 24.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataDraftSap;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.time.Duration;
import java.util.Date;
import java.util.List;

public class DraftSapRepositoryImpl implements DraftSapRepository{

    @Override
    public List<DataDraftSap> getDraftList() {
        Realm rt = Realm.getDefaultInstance();
        // Oldest first; copied so the list stays valid after the Realm is closed.
        List<DataDraftSap> dataDraftSaps = rt.copyFromRealm(rt.where(DataDraftSap.class)
                .sort("createdDate", Sort.ASCENDING)
                .findAll());
        rt.close();
        return dataDraftSaps;
    }

    @Override
    public Boolean addDraft(DataDraftSap data) {
        Realm rt = Realm.getDefaultInstance();
        // addDraft and saveDraft run the same insertOrUpdate and both return true; a failure
        // inside the transaction is thrown rather than returned as false.
        rt.executeTransaction(realm -> realm.insertOrUpdate(data));
        rt.close();
        return true;
    }

    @Override
    public Boolean saveDraft(DataDraftSap data) {
        Realm rt = Realm.getDefaultInstance();
        rt.executeTransaction(realm -> realm.insertOrUpdate(data));
        rt.close();
        return true;
    }

    @Override
    public void deleteDraftList() {
        Realm rt = Realm.getDefaultInstance();
        rt.executeTransaction(realm -> realm.where(DataDraftSap.class).findAll().deleteAllFromRealm());
        rt.close();
    }

    @Override
    public void deleteDraft(String id) {
        Realm rt = Realm.getDefaultInstance();
        try {
            // An unknown id finds nothing and the transaction commits without change; the finally
            // block closes the Realm even if the transaction throws.
            rt.executeTransaction(realm -> {
                DataDraftSap obj = realm.where(DataDraftSap.class).equalTo("id", id).findFirst();
                if (obj != null) {
                    obj.deleteFromRealm();
                }
            });
        } finally {
            rt.close();
        }
    }

    @Override
    public void deleteDraftExpired() {
        Realm rt = Realm.getDefaultInstance();

        List<DataDraftSap> dataDraftSaps = rt.copyFromRealm(rt.where(DataDraftSap.class)
                .sort("createdDate", Sort.ASCENDING)
                .findAll());

        for (DataDraftSap obj : dataDraftSaps) {
            // drafts are removed once they are at least 24 hours old
            long hour = Math.max(0, Duration.between(obj.getCreatedDate().toInstant(), new Date().toInstant()).toHours());

            if ((24 - hour) <= 0){
                // The loop holds detached copies, so each deletion looks the draft up again by id
                // inside its own transaction.
                rt.executeTransaction(realm -> {
                    RealmResults<DataDraftSap> result = realm.where(DataDraftSap.class).equalTo("id", obj.getId()).findAll();
                    result.deleteAllFromRealm();
                });
            }
        }

        rt.close();
    }
}
