/*
 * Callbacks a report presenter uses to deliver a fetched photo or confirm an update.
 */
package com.zenbetor.berau.hse.ui.tasklist.report;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataPhoto;

interface ReportView extends BaseView {
  void showDataPhoto(DataPhoto dataPhoto);

  void showSuccessReport();
}
