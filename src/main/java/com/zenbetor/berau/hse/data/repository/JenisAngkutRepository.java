/*
 * Contract for DataJenisAngkut lookups: list records by an activity id, or fetch one by its id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkut;

import java.util.List;

public interface JenisAngkutRepository extends Repository<DataJenisAngkut> {
    List<DataJenisAngkut> findAll(int idActivity);
    DataJenisAngkut findByIdJenisAngkut(int idJenisAngkut);

}
