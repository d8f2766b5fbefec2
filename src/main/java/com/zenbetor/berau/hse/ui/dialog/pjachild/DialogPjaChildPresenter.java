/*
 * Loads the PJA records under one id on a background scheduler and hands them to the attached
 * DialogPjaChildView on the Android scheduler. The activity builds it with the repository and both
 * schedulers, attaches itself, then calls getDataAll once.
 */
package com.zenbetor.berau.hse.ui.dialog.pjachild;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataPJA;
import com.zenbetor.berau.hse.data.repository.PJARepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.List;

public class DialogPjaChildPresenter extends BasePresenter<DialogPjaChildView> {
    private PJARepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogPjaChildPresenter(PJARepository pja, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = pja;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(Integer id) {
        // The query runs on processScheduler through subscribeOn, wherever that call sits in the
        // chain, and results cross to androidScheduler. Any exception from the repository becomes
        // onError and so reaches showError; the subscription is kept in disposable.
        disposable.add(Observable.create((ObservableEmitter<List<DataPJA>> e) -> {
                    try {
                        e.onNext(repository.findAllPjaWorkFriend(id));
                    } catch (Exception ex) {
                        e.onError(ex);
                    }
                }).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        data -> {
                            if (isViewAttached()) {
                                getView().showDataPja(data);
                            }
                        }, throwable -> {
                            if (isViewAttached()) {
                                getView().showError(throwable);
                            }
                        }
                ));
    }
}
