/*
 * Contract for DataJenisTools lookups: list records by an activity id, or fetch one by its id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.oak.DataJenisTools;

import java.util.List;

public interface JenisToolsRepository extends Repository<DataJenisTools> {

    List<DataJenisTools> findAll(int idActivity);

    DataJenisTools findByIdJenisTools(int idJenisTools);

}
