/*
 * Sends one multi-inspection report to the offline repository and tells the attached view whether
 * the save succeeded.
 */
package com.zenbetor.berau.hse.ui.inspection.multiinspection;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;

public class MultiInspectionPresenter extends BasePresenter<MultiInspectionView> {
    private OfflineRepository repository;

    MultiInspectionPresenter(OfflineRepository repository) {
        this.repository = repository;
    }

    /**
     * The view callback runs before this method returns and is skipped if the view has been
     * detached.
     */
    void createInspection(DataOffline dataOfflineMI) {
        if (repository.addOfflineList(dataOfflineMI)) {
            if (isViewAttached()) getView().showSuccess();
        } else {
            if (isViewAttached()) getView().showFailed();
        }
    }
}
