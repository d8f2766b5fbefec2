/*
 * Storage contract for multi-inspection reports kept as DataMultiInspectionRealm objects: list
 * all, fetch by a string id, save, and delete by id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataMultiInspectionRealm;

import java.util.List;

public interface MultiInspectionRepository {
    List<DataMultiInspectionRealm> getAllInspectionReport();
    DataMultiInspectionRealm getInspectionReportById(String id);
    Boolean saveInspectionReport(final DataMultiInspectionRealm report);
    void deleteInspectionReportById(String id);
}
