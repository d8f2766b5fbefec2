/*
 * Keeps the three offline profile types in the default Realm. Each getter copies the first stored
 * object out of Realm so it stays usable after the instance closes, and returns null when nothing
 * is stored or the copy fails. Each add method writes its argument with insertOrUpdate inside one
 * transaction. Every method opens and closes its own Realm instance, so no state is held between
 * calls.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataOfflineProfile;
import com.zenbetor.berau.hse.data.entity.DataOfflineProfileNew;
import com.zenbetor.berau.hse.data.entity.DataOfflineProfilePhoto;

import io.realm.Realm;

public class OfflineProfileRepositoryImpl implements OfflineProfileRepository {
    @Override
    public DataOfflineProfile getOfflineProfile() {
        Realm realm = Realm.getDefaultInstance();
        DataOfflineProfile result = null;
        try {
            // With no stored object, findFirst gives null and copyFromRealm throws on it; the
            // empty catch turns that into a null result.
            result = realm.copyFromRealm(realm.where(DataOfflineProfile.class).findFirst());
        } catch (Exception e){
        }
        // The close comes after the try, so the instance is released whether or not the copy
        // succeeded.
        realm.close();
        return result;
    }

    @Override
    public DataOfflineProfileNew getOfflineProfileNew() {
        Realm realm = Realm.getDefaultInstance();
        DataOfflineProfileNew result = null;
        try {
            result = realm.copyFromRealm(realm.where(DataOfflineProfileNew.class).findFirst());
        } catch (Exception e){
        }
        realm.close();
        return result;
    }

    @Override
    public DataOfflineProfilePhoto getOfflineProfilePhoto() {
        Realm realm = Realm.getDefaultInstance();
        DataOfflineProfilePhoto result = null;
        try {
            result = realm.copyFromRealm(realm.where(DataOfflineProfilePhoto.class).findFirst());
        } catch (Exception e){
        }
        realm.close();
        return result;
    }

    @Override
    public Boolean addOfflineProfile(DataOfflineProfile dataSid) {
        Realm realm = Realm.getDefaultInstance();
        // The method returns true on every call that completes; an exception raised in the
        // transaction propagates to the caller instead of becoming false.
        realm.executeTransaction(realmbc -> realmbc.insertOrUpdate(dataSid));
        realm.close();
        return true;
    }

    @Override
    public Boolean addOfflineProfileNew(DataOfflineProfileNew dataSidNew) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realmbc -> realmbc.insertOrUpdate(dataSidNew));
        realm.close();
        return true;
    }

    @Override
    public Boolean addOfflineProfilePhoto(DataOfflineProfilePhoto photo) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realmbc -> realmbc.insertOrUpdate(photo));
        realm.close();
        return true;
    }
}
