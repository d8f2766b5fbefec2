/*
 * Declares listing of sites and a lookup of one site by id, plus row parsing.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataSite;

import java.util.List;

public interface SiteRepository extends Repository<DataSite> {
    List<DataSite> findAll();
    DataSite findBySiteId(Integer siteId);
}
