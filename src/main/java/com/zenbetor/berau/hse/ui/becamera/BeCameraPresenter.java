/*
 * Saves a draft report through DraftSapRepository and tells the attached view whether the save
 * worked. addDraft's boolean result alone decides which callback runs; with no view attached, the
 * outcome is dropped.
 */
package com.zenbetor.berau.hse.ui.becamera;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.repository.DraftSapRepository;

public class BeCameraPresenter extends BasePresenter<BeCameraView> {
    private DraftSapRepository draftSapRepository;

    public BeCameraPresenter(DraftSapRepository draftSapRepository) {
        this.draftSapRepository = draftSapRepository;
    }

    public void createDraft(DataDraftSap draftSap) {
        // Runs on the caller's thread, and nothing here catches an exception from addDraft.
        if (draftSapRepository.addDraft(draftSap)) {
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
