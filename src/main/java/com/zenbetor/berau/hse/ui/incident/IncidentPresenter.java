/*
 * Saves a prepared offline record through the repository in one synchronous call and reports
 * success or failure to the view. If the view is already detached, the result is dropped with no
 * callback.
 */
package com.zenbetor.berau.hse.ui.incident;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;

class IncidentPresenter extends BasePresenter<IncidentView> {

    private OfflineRepository repository;

    IncidentPresenter(OfflineRepository repository) {
        this.repository = repository;
    }

    void createIncident(DataOffline offline) {
        if (repository.addOfflineList(offline)) {
            if (isViewAttached()){
                getView().showSuccess();
            }
        } else {
            if (isViewAttached()) {
               getView().showFailed();
            }
        }
    }
}
