/*
 * Contract for golden rule lookups: list every rule, or fetch one rule by its id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataGoldenRule;

import java.util.List;

public interface GoldenRuleRepository extends Repository<DataGoldenRule>{

    List<DataGoldenRule> findAll();
    DataGoldenRule findByIdGoldenRule(int idGoldenRule);
}
