/*
 * Contract for OAK materials: those tied to one act-observation id, and one material by id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.oak.DataMaterial;

import java.util.List;

public interface MaterialRepository extends Repository<DataMaterial> {
    List<DataMaterial> findAll(int idActObserve);
    DataMaterial findByIdMaterial(int idMaterial);
}
