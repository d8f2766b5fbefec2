/*
 * Contract for reading active categories from local storage, as a list or by id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataCategory;

import java.util.List;

public interface CategoryRepository extends Repository<DataCategory>{

    List<DataCategory> findAll();

    DataCategory findByIdCategory(int idCategory);
}
