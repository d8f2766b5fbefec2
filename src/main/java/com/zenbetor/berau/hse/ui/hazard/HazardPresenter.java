/*
 * Saves a finished hazard report through a repository and tells the view whether the save worked.
 * The record is added as a new offline entry, replaces a stored offline entry, or replaces a
 * draft. Each write runs synchronously and returns a boolean, and the view is called back only
 * while it is attached. The draft repository comes from a setter, so it must be set before a draft
 * is saved or read.
 */
package com.zenbetor.berau.hse.ui.hazard;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.DraftSapRepository;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;

class HazardPresenter extends BasePresenter<HazardView> {
  private OfflineRepository repository;
  private DraftSapRepository draftSapRepository;

  public DraftSapRepository getDraftSapRepository() {
    return draftSapRepository;
  }

  public void setDraftSapRepository(DraftSapRepository draftSapRepository) {
    this.draftSapRepository = draftSapRepository;
  }

  HazardPresenter(OfflineRepository repository) {
    this.repository = repository;
  }

  /**
   * A true result leads to showSuccess and a false one to showFailed; with no attached view the
   * result is dropped.
   */
  void createHazard(DataOffline dataOffline) {
    if (repository.addOfflineList(dataOffline)) {
      if (isViewAttached()) {
        getView().showSuccess();
      }
    } else {
      if (isViewAttached()) {
        getView().showFailed();
      }
    }
  }

  void updateDetailReport(DataOffline dataOffline) {
    if (repository.saveOfflineReport(dataOffline)) {
      if (isViewAttached()) {
        getView().showSuccess();
      }
    } else {
      if (isViewAttached()) {
        getView().showFailed();
      }
    }
  }

  /**
   * Relies on setDraftSapRepository having been called, which the activity does in onCreate right
   * after attaching.
   */
  void updateDetailDraft(DataDraftSap dataDraftSap) {
    if (draftSapRepository.saveDraft(dataDraftSap)) {
      if (isViewAttached()) {
        getView().showSuccess();
      }
    } else {
      if (isViewAttached()) {
        getView().showFailed();
      }
    }
  }
}
