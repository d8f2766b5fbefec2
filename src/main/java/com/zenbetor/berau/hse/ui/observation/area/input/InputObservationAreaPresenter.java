/*
 * Saves a finished observation through the offline repository on the calling thread and sends the
 * boolean result to the attached view.
 */
package com.zenbetor.berau.hse.ui.observation.area.input;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;

class InputObservationAreaPresenter extends BasePresenter<InputObservationAreaView> {
    private OfflineRepository repository;

    InputObservationAreaPresenter(OfflineRepository repository) {
        this.repository = repository;
    }

    /**
     * Each callback is skipped once the view has detached, so a late result after onDestroy
     * reaches nothing.
     */
    void createObservation(DataOffline dataOffline) {
        boolean status = repository.addOfflineList(dataOffline);
        if (status) {
            if (isViewAttached()) getView().showSuccess();
        } else {
            if (isViewAttached()) getView().showFailed();
        }
    }
}
