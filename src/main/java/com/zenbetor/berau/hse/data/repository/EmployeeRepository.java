/*
 * Contract for reading the active employees of a company, optionally leaving out one id, or a
 * single employee by id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataEmployee;

import java.util.List;

public interface EmployeeRepository extends Repository<DataEmployee> {

    List<DataEmployee> findAll(Integer userId, Integer companyId);

    List<DataEmployee> findAllExeceptUserLogin(Integer userId, Integer companyId);

    DataEmployee findByUserId(Integer userId);
}
