/*
 * Declares the list of quick actions and a lookup of one by id, on top of the row-parsing
 * contract.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataQuickAction;

import java.util.List;

public interface QuickActionRepository extends Repository<DataQuickAction> {
    List<DataQuickAction> findAll();
    DataQuickAction findQuickActionById(Integer id);
}
