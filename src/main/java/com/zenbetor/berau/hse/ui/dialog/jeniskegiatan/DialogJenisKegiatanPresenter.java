/*
 * Loads all DataJenisKegiatan records away from the main thread and hands the list to the attached
 * view. getDataAll queries the repository on processScheduler, delivers on androidScheduler and
 * routes any thrown exception to showError.
 */
package com.zenbetor.berau.hse.ui.dialog.jeniskegiatan;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataJenisKegiatan;
import com.zenbetor.berau.hse.data.repository.JenisKegiatanRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

import java.util.List;

public class DialogJenisKegiatanPresenter extends BasePresenter<DialogJenisKegiatanView> {
    private JenisKegiatanRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;


    DialogJenisKegiatanPresenter(JenisKegiatanRepository repository,
                                 Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * subscribeOn makes the repository query run on processScheduler even though it is written
     * after observeOn, which moves only the callbacks onto androidScheduler.
     */
    void getDataAll() {
        // Emits a single list and no completion; an exception from the query becomes onError
        // instead of escaping the emitter.
        disposable.add(Observable.create((ObservableOnSubscribe<List<DataJenisKegiatan>>) subs -> {
            try {
                subs.onNext(repository.findAllJenisKegiatan());
            } catch (Exception e) {
                subs.onError(e);
            }

        })
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(list -> {
                    // A result that arrives while no view is attached is dropped.
                    if (isViewAttached())
                        getView().showDataJenisKegiatan(list);
                }, e -> {
                    if (isViewAttached())
                        getView().showError(e);
                }));

    }
}
