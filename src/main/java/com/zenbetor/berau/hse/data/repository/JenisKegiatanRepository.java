/*
 * Contract for listing every DataJenisKegiatan record with a single query method.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataJenisKegiatan;

import java.util.List;

public interface JenisKegiatanRepository extends Repository<DataJenisKegiatan> {

    List<DataJenisKegiatan> findAllJenisKegiatan();
}
