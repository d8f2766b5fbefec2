/*
 * Fetches coverage data through DataManager and passes either the list or the error to the
 * attached view. getStatusCoverage subscribes on the process scheduler and delivers results on the
 * Android scheduler. Each subscription is added to the disposable container inherited from
 * BasePresenter.
 */
package com.zenbetor.berau.hse.ui.pja.coverage;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class PjaCoveragePresenter extends BasePresenter<PjaCoverageView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public PjaCoveragePresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Dates are passed on unchanged, so a null endDate reaches DataManager as null. Each call adds
     * a new subscription.
     */
    void getStatusCoverage(Integer employeeId, String startDate, String endDate) {
        disposable.add(manager.getPjaCoverage(employeeId, startDate, endDate)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(list -> {
                    // Results that arrive after the view has been detached are dropped, in both
                    // the success and the error path.
                    if (isViewAttached()) {
                        getView().showStatusCoverage(list);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                }));
    }
}
