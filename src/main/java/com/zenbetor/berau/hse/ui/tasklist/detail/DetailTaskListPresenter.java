/*
 * Presenter for the task list detail screen that turns requests into DataManager calls and reports
 * each outcome to the attached DetailTaskListView. Every call subscribes on processScheduler,
 * delivers on androidScheduler and adds its subscription to disposable from BasePresenter. Results
 * and errors reach the view only while isViewAttached is true; the one exception is
 * getTaskListAction's success path, which calls checkViewAttached. submitData picks one workflow
 * call from the task list's status code and a true or false flag, and each of those calls ends in
 * showSuccessReport or showError.
 */
package com.zenbetor.berau.hse.ui.tasklist.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataComment;
import com.zenbetor.berau.hse.data.entity.DataReport;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.DataTaskListAction;
import com.zenbetor.berau.hse.data.entity.DataTaskListImage;

import io.reactivex.Scheduler;

class DetailTaskListPresenter extends BasePresenter<DetailTaskListView> {

  /**
   * Set once in the constructor; the schedulers come from the caller, so the screen decides which
   * threads do the work and which deliver results.
   */
  private DataManager manager;
  private Scheduler androidScheduler;
  private Scheduler processScheduler;

  DetailTaskListPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
    this.manager = manager;
    this.androidScheduler = androidScheduler;
    this.processScheduler = processScheduler;
  }

  void getTaskListAction(Integer id) {
    // The whole list of actions for the task list id reaches the view in one call. Unlike the
    // other requests, a success with no view attached goes to checkViewAttached instead of being
    // ignored.
    disposable.add(manager.getTaskListAction(id)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(datas -> {
          if(isViewAttached()) {
            getView().showTaskListAction(datas);
          } else {
            checkViewAttached();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  void getPhotoReport(Integer idImage) {
    // Fetches the photo stored under idImage and hands it to showDataPhoto.
    disposable.add(manager.getDataPhotoReport(idImage)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showDataPhoto(data);
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  void createDataTaskListAction(DataTaskListAction action) {
    // The view receives the action emitted by the manager, not the one passed in.
    disposable.add(manager.createTaskListAction(action)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showTasklistAction(data);
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  void removeTaskListAction(Integer id) {
    // The manager's result is discarded, and showTasklistAction(null) tells the view about the
    // removal.
    disposable.add(manager.removeTakListAction(id)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showTasklistAction(null);
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  void uploadTaskListImage(Integer tasklistId, Integer userLoginId, DataTaskListImage image) {
    // flatMap sends the done notice to the reporter only after the upload emits. If the upload
    // fails, the second call never runs and the error goes to showError. The view sees a single
    // showSuccessReport for both steps.
    disposable.add(manager.uploadPhotoTaskListAction(tasklistId, userLoginId, image)
        .flatMap(data -> manager.doneActionSendToReporter(tasklistId, userLoginId, image))
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  // Chooses the workflow call from the task list's current status code
  void submitData(DataTaskList tasklist, Boolean status, DataTaskListAction action) {
    // Status id, task list id, user id, comment and report are read up front, but each branch
    // passes on only the payload its call needs. Codes not listed below make no call and give the
    // view no callback.
    Integer statusId = tasklist.getDataPair().getStatusId();
    Integer tasklistId = tasklist.getDataTaskListInfo().getId();
    Integer userId = tasklist.getUserLoginId();
    DataComment comment = tasklist.getDataComment();
    DataReport report = tasklist.getDataReport();
    // Here true takes the accept branch. Example: code 1000 with true calls
    // acceptReportSendToReporter with the action, and with false calls rejectReportSendToReporter
    // with the comment. Codes 1000 and 1001 share these branches, and so do 711 and 631.
    if(statusId == 1000) {
      if(status) {
        acceptReportSendToReporter(tasklistId, userId, action);
      } else {
        rejectReportSendToReporter(tasklistId, userId, comment);
      }
    } else if(statusId == 2100){
      if(status) {
        approveActionSendToPIC(tasklistId, userId);
      } else {
        rejectActionSendToPIC(tasklistId, userId, comment);
      }
    } else if(statusId == 511) {
      if(status) {
        approveCompletion(tasklistId, userId);
      } else {
        rejectCompletion(tasklistId, userId, comment);
      }
    } else if(statusId == 6000) {
      if(status) {
        cancelReport(tasklistId, userId);
      } else {
        updateReport(tasklistId, userId, report);
      }
    } else if(statusId == 2001) {
      acceptReportSendToReporter(tasklistId, userId, action);
    } else if(statusId == 1001) {
      if(status) {
        acceptReportSendToReporter(tasklistId, userId, action);
      } else {
        rejectReportSendToReporter(tasklistId, userId, comment);
      }
    } else if(statusId == 711) {
      if(status) {
        confirmReportByEscalation(tasklistId, userId);
      } else {
        cancelReportByEscalation(tasklistId, userId);
      }
    } else if(statusId == 710) {
      if(status) {
        approveActionSendToPIC(tasklistId, userId);
      } else {
        confirmActionByEscalation(tasklistId, userId);
      }
    } else if(statusId == 712) {
      if(status) {
        approveCompletion(tasklistId, userId);
      } else {
        confirmCompletionByEscalation(tasklistId, userId, comment);
      }
    } else if(statusId == 3000) {
      acceptReportSendToReporter(tasklistId, userId, action);
    } else if(statusId == 631) {
      if(status) {
        confirmReportByEscalation(tasklistId, userId);
      } else {
        cancelReportByEscalation(tasklistId, userId);
      }
    } else if(statusId == 612) {
      approveActionSendToPIC(tasklistId, userId);
    }
  }

  /**
   * The private workflow methods from here on share one shape: a single DataManager call with the
   * two ids and an optional payload, then showSuccessReport for each value emitted.
   */
  private void acceptReportSendToReporter(Integer id, Integer idm, DataTaskListAction action) {
    disposable.add(manager.acceptReportSendToReporter(id, idm, action)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  private void rejectReportSendToReporter(Integer id, Integer idm, DataComment comment) {
    disposable.add(manager.rejectReportSendToReporter(id, idm, comment)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  private void approveActionSendToPIC(Integer id, Integer idm) {
    disposable.add(manager.approveActionSendToPIC(id, idm)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  private void rejectActionSendToPIC(Integer id, Integer idm, DataComment comment) {
    disposable.add(manager.rejectActionSendToPIC(id, idm, comment)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  /**
   * Unlike its neighbours this one is package-visible and runs without an upload;
   * uploadTaskListImage makes the same manager call as its second step.
   */
  void doneActionSendToReporter(Integer id, Integer idm, DataTaskListImage image) {
    disposable.add(manager.doneActionSendToReporter(id, idm, image)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  private void approveCompletion(Integer id, Integer idm) {
    disposable.add(manager.approveCompletion(id, idm)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  private void rejectCompletion(Integer id, Integer idm, DataComment comment) {
    disposable.add(manager.rejectCompletion(id, idm, comment)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  private void cancelReport(Integer id, Integer idm) {
    disposable.add(manager.cancelReport(id, idm)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  /**
   * Sends the task list's DataReport; submitData chooses it only for code 6000 with false.
   */
  private void updateReport(Integer id, Integer idm, DataReport report) {
    disposable.add(manager.updateReport(id, idm, report)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  private void confirmReportByEscalation(Integer id, Integer idm) {
    disposable.add(manager.confirmReportByEscalation(id, idm)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  private void cancelReportByEscalation(Integer id, Integer idm) {
    disposable.add(manager.cancelReportByEscalation(id, idm)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  private void confirmActionByEscalation(Integer id, Integer idm) {
    disposable.add(manager.confirmActionByEscalation(id, idm)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  /**
   * The only escalation call that carries a comment; submitData uses it for code 712 with false.
   */
  private void confirmCompletionByEscalation(Integer id, Integer idm, DataComment comment) {
    disposable.add(manager.confirmCompletionByEscalation(id, idm, comment)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }

  private void approveActionByOverdueDueDate(Integer id, Integer idm, DataComment comment) {
    disposable.add(manager.approveActionByOverdueDueDate(id, idm, comment)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(data -> {
          if(isViewAttached()) {
            getView().showSuccessReport();
          }
        }, error -> {
          if(isViewAttached()) {
            getView().showError(error);
          }
        })
    );
  }
}
