/*
 * Contract for reading active companies from local storage, as a list or by id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataCompany;

import java.util.List;

public interface CompanyRepository extends Repository<DataCompany> {

    List<DataCompany> findAll();

    DataCompany findById(int id);
}
