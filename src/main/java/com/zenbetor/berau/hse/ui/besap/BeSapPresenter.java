/*
 * Sits between the draft repository and the view. Each public method reads or changes drafts, then
 * reads the draft list again and pushes it to the view only while a view is attached. A detached
 * view therefore still has the repository changes made, but receives no list.
 */
package com.zenbetor.berau.hse.ui.besap;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.repository.DraftSapRepository;

import java.util.List;

public class BeSapPresenter extends BasePresenter<BeSapView> {

    private DraftSapRepository draftSapRepository;

    public BeSapPresenter(DraftSapRepository draftSapRepository) {
        this.draftSapRepository = draftSapRepository;
    }

    public void showData() {
        List<DataDraftSap> list = draftSapRepository.getDraftList();
        if (isViewAttached()) getView().showListData(list);
    }

    public void deleteData(DataDraftSap data) {
        // Deletes by id, then reads the list again, so the view always gets the repository's state
        // rather than an edited copy.
        draftSapRepository.deleteDraft(data.getId());
        List<DataDraftSap> list = draftSapRepository.getDraftList();
        if (isViewAttached()) getView().showListData(list);
    }

    public void deleteAllData(List<DataDraftSap> data) {
        for (DataDraftSap dataSap : data) {
            // Only drafts checked in the UI are deleted; unchecked entries in the passed list are
            // skipped.
            if (dataSap.getIsChecked()) {
                draftSapRepository.deleteDraft(dataSap.getId());
            }
        }
        List<DataDraftSap> list = draftSapRepository.getDraftList();
        if (isViewAttached()) getView().showListData(list);
    }

    public void deleteAllDataExpired() {
        draftSapRepository.deleteDraftExpired();
        showData();
    }
}
