/*
 * Loads the DataJenisTools records for a given int id away from the main thread and hands them to
 * the attached view. getDataAll queries the repository on processScheduler, delivers on
 * androidScheduler and routes exceptions to showError.
 */
package com.zenbetor.berau.hse.ui.dialog.jenistools;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisTools;
import com.zenbetor.berau.hse.data.repository.JenisToolsRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

import java.util.List;

class DialogJenisToolsPresenter extends BasePresenter<DialogJenisToolsView> {
    private JenisToolsRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;


    DialogJenisToolsPresenter(JenisToolsRepository repository,
                              Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * subscribeOn puts the findAll call on processScheduler even though it is written after
     * observeOn, which moves only the callbacks onto androidScheduler.
     */
    void getDataAll(int idActivity) {
        // Emits a single list and no completion; an exception from findAll becomes onError instead
        // of escaping the emitter.
        disposable.add(Observable.create((ObservableOnSubscribe<List<DataJenisTools>>) subs -> {
            try {
                subs.onNext(repository.findAll(idActivity));
            } catch (Exception e) {
                subs.onError(e);
            }

        })
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(list -> {
                    // A result that arrives while no view is attached is dropped.
                    if (isViewAttached())
                        getView().showDataJenisTools(list);
                }, e -> {
                    if (isViewAttached())
                        getView().showError(e);
                }));

    }
}
