/*
 * Contract for DataJenisAngkat lookups: list records by an activity id, or fetch one by its id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkat;

import java.util.List;

public interface JenisAngkatRepository extends Repository<DataJenisAngkat> {
    List<DataJenisAngkat> findAll(int idActivity);
    DataJenisAngkat findByIdJenisAngkat(int idJenisAngkat);
}
