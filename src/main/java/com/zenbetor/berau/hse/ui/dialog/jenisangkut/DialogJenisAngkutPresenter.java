/*
 * Fetches the DataJenisAngkut list for an activity id away from the UI thread and gives it to the
 * attached view. getDataAll wraps repository.findAll in an Observable, runs it on
 * processScheduler, returns results on androidScheduler, and adds the subscription to the
 * inherited disposable container.
 */
package com.zenbetor.berau.hse.ui.dialog.jenisangkut;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkut;
import com.zenbetor.berau.hse.data.repository.JenisAngkutRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

class DialogJenisAngkutPresenter extends BasePresenter<DialogJenisAngkutView> {

    private JenisAngkutRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogJenisAngkutPresenter(JenisAngkutRepository repository,
                               Scheduler androidScheduler,
                               Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(int idActivity) {
        // findAll is called once per subscription and its one result is emitted; any exception it
        // throws is sent to onError and so reaches showError.
        disposable.add(Observable.<List<DataJenisAngkut>>create(emitter -> {
            try {
                emitter.onNext(repository.findAll(idActivity));
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(list -> {
                    // A result that arrives after detachView is ignored.
                    if (isViewAttached()) {
                        getView().showDataJenisAngkut(list);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
