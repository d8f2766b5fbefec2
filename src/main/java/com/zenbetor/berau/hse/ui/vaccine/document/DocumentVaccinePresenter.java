/*
 * Fetches an employee's vaccine records and deletes a record by id through DataManager, reporting
 * to a DocumentVaccineView. Work runs on the process scheduler and results are delivered on the
 * android scheduler. Each subscription goes into the inherited disposable, and results are dropped
 * when no view is attached.
 */
package com.zenbetor.berau.hse.ui.vaccine.document;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

class DocumentVaccinePresenter extends BasePresenter<DocumentVaccineView> {
  private DataManager manager;
  private Scheduler androidScheduler;
  private Scheduler processScheduler;

  DocumentVaccinePresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
    this.manager = manager;
    this.androidScheduler = androidScheduler;
    this.processScheduler = processScheduler;
  }

  /**
   * Sends the loaded list to showData, or the failure to showError.
   */
  void getListVaccineById(Integer employeeId) {
    disposable.add(manager.getListVaccineById(employeeId)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(vaccineList -> {
          if (isViewAttached())
            getView().showData(vaccineList);
        }, throwable -> {
          if (isViewAttached())
            getView().showError(throwable);
        })
    );
  }

  /**
   * The response body is ignored; only success or failure reaches the view.
   */
  void deleteDataById(Integer documentId) {
    disposable.add(manager.deleteVaccineDataById(documentId)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(responseBody -> {
          if (isViewAttached())
            getView().successDeleteData();
        }, throwable -> {
          // Only the message is passed on, and Throwable.getMessage may be null.
          if (isViewAttached())
            getView().failedDeleteData(throwable.getMessage());
        })
    );
  }
}
