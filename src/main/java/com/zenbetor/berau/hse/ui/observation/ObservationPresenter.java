/*
 * Reports to the attached view whether an offline report was stored. Both operations pass the
 * DataOffline to the repository and treat its boolean return as success or failure. They call
 * showSuccess or showFailed only while a view is attached, so a result that arrives after detach
 * is dropped.
 */
package com.zenbetor.berau.hse.ui.observation;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;

class ObservationPresenter extends BasePresenter<ObservationView> {

    private OfflineRepository repository;

    ObservationPresenter(OfflineRepository repository) {
        this.repository = repository;
    }

    void createObservation(DataOffline reports){
        if (repository.addOfflineList(reports)) {
            if (isViewAttached()) getView().showSuccess();
        } else {
            if (isViewAttached()) getView().showFailed();
        }
    }

    void updateDetailReport(DataOffline reports) {
        if (repository.saveOfflineReport(reports)) {
            if (isViewAttached()) getView().showSuccess();
        } else {
            if (isViewAttached()) getView().showFailed();
        }
    }
}
