/*
 * Callbacks for the scan presenter: one delivers a fetched record, the other the outcome of
 * sending it.
 */
package com.zenbetor.berau.hse.ui.vaccine.scan;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.vaccine.DataResultVaccine;
import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccine;

public interface ResultScanVaccineView extends BaseView {
    void showDataVaccine(DataVaccine dataVaccine);
    void showResult(DataResultVaccine result);
}
