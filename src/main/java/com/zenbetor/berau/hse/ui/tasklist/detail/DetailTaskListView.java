/*
 * Callbacks that DetailTaskListPresenter uses to give the detail screen its actions and photos and
 * the outcome of workflow calls.
 */
package com.zenbetor.berau.hse.ui.tasklist.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataTaskListAction;

import java.util.List;

public interface DetailTaskListView extends BaseView {

  void showTasklistAction(DataTaskListAction action);
  void showTaskListAction(List<DataTaskListAction> action);
  void showSuccessReport();
  void showFailedReport();
  void showDataPhoto(DataPhoto dataPhoto);
}
