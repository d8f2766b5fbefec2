/*
 * Reads and writes action types in the default Realm, opening an instance on each call and closing
 * it afterwards.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataActionType;

import io.realm.Realm;

import java.util.List;

public class ActionTypeRepositoryImpl implements ActionTypeRepository{


    @Override
    public List<DataActionType> findAll() {
        Realm rt = Realm.getDefaultInstance();
        // Copied out of Realm so the returned list stays usable after close.
        List<DataActionType> actionTypes = rt.copyFromRealm(rt.where(DataActionType.class).findAll());
        rt.close();
        return actionTypes;
    }

    @Override
    public void addAll(List<DataActionType> actionTypes) {
        Realm rt = Realm.getDefaultInstance();
        // The whole list is inserted or updated inside one transaction.
        rt.executeTransaction(realm -> realm.insertOrUpdate(actionTypes));
        rt.close();
    }


}
