/*
 * Contract for looking up one configuration entry by its key.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataConfig;

public interface ConfigRepository extends Repository<DataConfig> {

    DataConfig findByKey(String key);
}
