/*
 * Saves an edited multi-inspection through the repository and tells the attached view whether the
 * save succeeded.
 */
package com.zenbetor.berau.hse.ui.inspection.multiinspectiondetail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataMultiInspectionRealm;
import com.zenbetor.berau.hse.data.repository.MultiInspectionRepository;

public class MultiInspectionDetailPresenter extends BasePresenter<MultiInspectionDetailView> {

    private MultiInspectionRepository repository;

    MultiInspectionDetailPresenter(MultiInspectionRepository repository) {
        this.repository = repository;
    }

    /**
     * The save's boolean result is known before this method returns. The view is told only if it
     * is still attached, so an outcome after detach is dropped.
     */
    void updateInspection(DataMultiInspectionRealm inspection) {

        if (repository.saveInspectionReport(inspection)) {
            if (isViewAttached()) getView().showSuccess();
        } else {
            if (isViewAttached()) getView().showFailed();
        }
    }


}
