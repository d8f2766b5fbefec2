/*
 * Loads the PJA list for a site from the repository and reports it to the attached DialogPjaView.
 * Both getDataAll overloads do the same work: each wraps findAllPjaBc(siteId) in an Observable,
 * runs it on the process scheduler and delivers on the Android scheduler. Each subscription is
 * kept in the inherited disposable set.
 */
package com.zenbetor.berau.hse.ui.dialog.pja;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataPJA;
import com.zenbetor.berau.hse.data.repository.PJARepository;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

import java.util.List;

public class DialogPjaPresenter extends BasePresenter<DialogPjaView> {

    private PJARepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogPjaPresenter(PJARepository repository, Scheduler androidScheduler,
                       Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(Integer siteId) {
        disposable.add(Observable.create((ObservableOnSubscribe<List<DataPJA>>) emitter -> {
            // An exception from the repository goes to onError, so it reaches showError instead of
            // escaping the stream.
            try {
                emitter.onNext(repository.findAllPjaBc(siteId));
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).observeOn(androidScheduler).subscribeOn(processScheduler).subscribe(pjas -> {
            // The view check drops results that arrive after detachView.
            if (isViewAttached()) {
                getView().showDataPja(pjas);
            }
        }, err -> {
            if (isViewAttached()) {
                getView().showError(err);
            }
        }));
    }

    void getDataAll(Integer siteId, Integer locationId) {
        disposable.add(Observable.create((ObservableOnSubscribe<List<DataPJA>>) emitter -> {
            try {
                emitter.onNext(repository.findAllPjaBc(siteId));
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).observeOn(androidScheduler).subscribeOn(processScheduler).subscribe(pjas -> {
            if (isViewAttached()) {
                getView().showDataPja(pjas);
            }
        }, err -> {
            if (isViewAttached()) {
                getView().showError(err);
            }
        }));
    }
}
