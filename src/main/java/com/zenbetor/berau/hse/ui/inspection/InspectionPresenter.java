/*
 * Passes inspection reports to the offline or multi-inspection repository and turns each boolean
 * result into a success or failure callback on the attached view. Each method calls back before it
 * returns.
 */
package com.zenbetor.berau.hse.ui.inspection;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataMultiInspectionRealm;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.MultiInspectionRepository;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;

class InspectionPresenter extends BasePresenter<InspectionView> {

    private OfflineRepository offlineRepository;
    private MultiInspectionRepository multiRepository;

    InspectionPresenter(MultiInspectionRepository multiRepository, OfflineRepository offlineRepository) {
        this.multiRepository = multiRepository;
        this.offlineRepository = offlineRepository;
    }

    /**
     * If the view has been detached, the result is dropped silently, but the repository call still
     * happens.
     */
    void createInspection(DataOffline dataOfflineMI) {
        if (offlineRepository.addOfflineList(dataOfflineMI)) {
            if (isViewAttached()) getView().showSuccess();
        } else {
            if (isViewAttached()) getView().showFailed();
        }
    }

    void updateDetailReport(DataOffline dataOfflineMI) {
        if (offlineRepository.saveOfflineReport(dataOfflineMI)) {
            if (isViewAttached()) getView().showSuccess();
        } else {
            if (isViewAttached()) getView().showFailed();
        }
    }


    /**
     * Uses the multi-inspection repository, unlike the two methods above, which go through the
     * offline repository.
     */
    void createMultiInspection(DataMultiInspectionRealm dataInspection) {
        if (multiRepository.saveInspectionReport(dataInspection)) {
            if (isViewAttached()) getView().showSuccess();
        } else {
            if (isViewAttached()) getView().showFailed();
        }
    }
}
