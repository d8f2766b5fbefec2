/*
 * Reads every golden rule from the repository on a background scheduler and passes the list, or
 * the failure, to the attached view on the Android scheduler.
 */
package com.zenbetor.berau.hse.ui.dialog.golden.rule;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataGoldenRule;
import com.zenbetor.berau.hse.data.repository.GoldenRuleRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.List;

class DialogGoldenRulePresenter extends BasePresenter<DialogGoldenRuleView> {
    private GoldenRuleRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogGoldenRulePresenter(GoldenRuleRepository repository, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll() {
        // Wraps the blocking findAll call so it runs on processScheduler when subscribed; the
        // result is emitted once with onNext, and any exception is caught and routed to onError so
        // the view's showError receives it.
        disposable.add(Observable.create((ObservableEmitter<List<DataGoldenRule>> e) -> {
            try {
                e.onNext(repository.findAll());
            } catch (Exception ex) {
                e.onError(ex);
            }
        }).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(goldenRules -> {
                    // Both callbacks check isViewAttached because the query may finish after the
                    // activity has called detachView.
                    if (isViewAttached()) {
                        getView().showDataGoldenRule(goldenRules);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
