/*
 * Loads all coaching positions on a background scheduler and hands them to the attached
 * DialogPositionView on the Android scheduler; unlike the PJA presenter, it takes no id.
 */
package com.zenbetor.berau.hse.ui.dialog.position;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingPosition;
import com.zenbetor.berau.hse.data.repository.PositionRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.List;

public class DialogPositionPresenter extends BasePresenter<DialogPositionView> {
    private PositionRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogPositionPresenter(PositionRepository position, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = position;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataPosition() {
        // The repository call runs on processScheduler through subscribeOn, its result crosses to
        // androidScheduler, and any exception becomes onError, so the view's showError can close
        // its loading dialog. Both callbacks skip the view when it is detached, and the
        // subscription is held in disposable.
        disposable.add(Observable.create((ObservableEmitter<List<DataCoachingPosition>> e) -> {
                    try {
                        e.onNext(repository.findAll());
                    } catch (Exception ex) {
                        e.onError(ex);
                    }
                }).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        data -> {
                            if (isViewAttached()) {
                                getView().showDataPosition(data);
                            }
                        }, throwable -> {
                            if (isViewAttached()) {
                                getView().showError(throwable);
                            }
                        }
                ));
    }
}
