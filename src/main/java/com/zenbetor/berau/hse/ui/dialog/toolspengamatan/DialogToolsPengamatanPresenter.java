/*
 * Loads all DataToolsPengamatan records away from the UI scheduler and hands them to the attached
 * view. getDataAll wraps repository.findAll in an Observable, runs it on processScheduler,
 * delivers on androidScheduler and registers the subscription in the inherited disposable.
 */
package com.zenbetor.berau.hse.ui.dialog.toolspengamatan;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.repository.ToolsPengamatanRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.List;

class DialogToolsPengamatanPresenter extends BasePresenter<DialogToolsPengamatanView> {
    private final ToolsPengamatanRepository repository;
    private final Scheduler androidScheduler;
    private final Scheduler processScheduler;

    DialogToolsPengamatanPresenter(ToolsPengamatanRepository repository, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The emitter sends one list and never calls onComplete; any exception from findAll becomes
     * onError instead of being thrown on processScheduler.
     */
    void getDataAll() {
        disposable.add(
                Observable.create((ObservableEmitter<List<DataToolsPengamatan>> emitter) -> {
                    try {
                        emitter.onNext(repository.findAll());
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(
                                (List<DataToolsPengamatan> toolsPengamatan) -> {
                                    // The view may have detached while the query ran, so both the
                                    // success and error callbacks check before calling it.
                                    if (isViewAttached()) {
                                        getView().showDataToolsPengamatan(toolsPengamatan);
                                    }
                                },
                                throwable -> {
                                    if (isViewAttached()) {
                                        getView().showError(throwable);
                                    }
                                }
                        )
        );
    }
}
