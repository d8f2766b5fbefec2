/*
 * Loads a report's photo data for the monitoring detail screen off the main thread and passes the
 * result, or the error, to the attached view.
 */
package com.zenbetor.berau.hse.ui.monitoringtasklist.monitoringdetail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class MonitoringDetailPresenter extends BasePresenter<MonitoringDetailView> {

  private DataManager manager;
  private Scheduler androidScheduler;
  private Scheduler processScheduler;

  MonitoringDetailPresenter(DataManager manager, Scheduler androidScheduler,
      Scheduler processScheduler) {
    this.manager = manager;
    this.androidScheduler = androidScheduler;
    this.processScheduler = processScheduler;
  }

  void getPhotoReport(Integer reportId) {
    // The work runs on processScheduler and is delivered on androidScheduler; the subscription
    // joins the inherited disposable.
    disposable.add(manager.getDataPhotoReport(reportId)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(dataPhoto -> {
          // Skipped when the view has been detached before the result arrives.
          if (isViewAttached()) {
            getView().showDataPhoto(dataPhoto);
          }
        }, throwable -> {
          if (isViewAttached()) {
            getView().showError(throwable);
          }
        }));
  }
}
