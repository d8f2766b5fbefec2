/*
 * Contract for loading every stored action type and saving a batch of them.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataActionType;

import java.util.List;

public interface ActionTypeRepository {

    public List<DataActionType> findAll();
    public void addAll(List<DataActionType> actionTypes);
}
