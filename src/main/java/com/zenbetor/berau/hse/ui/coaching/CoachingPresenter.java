/*
 * Stores a finished coaching record through the offline repository. createCoaching adds a new
 * entry and updateDetailReport saves an existing one, each reporting its boolean result to the
 * attached view as showSuccess or showFailed. Both run synchronously on the caller's thread, and a
 * detached view gets no callback.
 */
package com.zenbetor.berau.hse.ui.coaching;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;

public class CoachingPresenter extends BasePresenter<CoachingView> {

    private OfflineRepository repository;

    CoachingPresenter(OfflineRepository repository) {
        this.repository = repository;
    }

    void createCoaching(DataOffline data) {
        if (repository.addOfflineList(data)) {
            if (isViewAttached()) getView().showSuccess();
        } else {
            if (isViewAttached()) getView().showFailed();
        }
    }

    void updateDetailReport(DataOffline data) {
        if (repository.saveOfflineReport(data)) {
            if (isViewAttached()) getView().showSuccess();
        } else {
            if (isViewAttached()) getView().showFailed();
        }
    }
}
