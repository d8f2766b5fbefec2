/*
 * Contract for finding the mapping row attached to one object detail id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataObjectMapping;

public interface ObjectMappingRepository extends Repository<DataObjectMapping> {
    DataObjectMapping findByIdObjectDetail(int idObjectDetail);
}
