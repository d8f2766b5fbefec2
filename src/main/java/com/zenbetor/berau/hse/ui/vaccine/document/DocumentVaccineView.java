/*
 * Callbacks for the vaccine record screen: deliver loaded records and report the outcome of a
 * delete.
 */
package com.zenbetor.berau.hse.ui.vaccine.document;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccine;

import java.util.List;

public interface DocumentVaccineView extends BaseView {
  void showData(List<DataVaccine> vaccineList);

  void successDeleteData();

  void failedDeleteData(String message);
}
