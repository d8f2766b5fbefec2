/*
 * Loads a report photo and sends report updates through DataManager, then passes results to a
 * ReportView. Each request does its work on the process scheduler and delivers on the android
 * scheduler. Every subscription is added to the disposable inherited from BasePresenter. Results
 * and errors are dropped when no view is attached.
 */
package com.zenbetor.berau.hse.ui.tasklist.report;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataReport;
import com.zenbetor.berau.hse.data.entity.DataTaskList;

import io.reactivex.Scheduler;

class ReportPresenter extends BasePresenter<ReportView> {
  private DataManager manager;
  private Scheduler androidScheduler;
  private Scheduler processScheduler;

  ReportPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
    this.manager = manager;
    this.androidScheduler = androidScheduler;
    this.processScheduler = processScheduler;
  }

  /**
   * Fetches the photo for the given id and hands it to showDataPhoto; any failure goes to
   * showError.
   */
  void getPhotoReport(Integer id) {
    disposable.add(manager.getDataPhotoReport(id)
      .observeOn(androidScheduler)
      .subscribeOn(processScheduler)
      .subscribe(photo -> {
        // Skipping the callback after detach avoids touching a view that is gone.
        if (isViewAttached())
          getView().showDataPhoto(photo);
      }, e -> {
        if (isViewAttached())
          getView().showError(e);
      }));
  }

  /**
   * The task list must carry its info, user login id and report. If getDataTaskListInfo returns
   * null, this throws before any request starts. On success only showSuccessReport is called, and
   * the response value is not used.
   */
  void sendUpdateReport(DataTaskList taskList) {
    Integer id = taskList.getDataTaskListInfo().getId();
    Integer idUser = taskList.getUserLoginId();
    DataReport dataReport = taskList.getDataReport();
    disposable.add(manager.updateReport(id, idUser, dataReport)
      .observeOn(androidScheduler)
      .subscribeOn(processScheduler)
      .subscribe(dtlr -> {
        if (isViewAttached())
          getView().showSuccessReport();
      }, e -> {
        if (isViewAttached())
          getView().showError(e);
      }));
  }
}
