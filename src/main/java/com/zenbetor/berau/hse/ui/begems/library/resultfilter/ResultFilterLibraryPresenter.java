/*
 * Sends one filtered library query through the DataManager and delivers the result to the attached
 * view. The query runs on the process scheduler, and its result is observed on the Android
 * scheduler. The subscription is added to the inherited disposable container, and each callback
 * first checks that a view is still attached.
 */
package com.zenbetor.berau.hse.ui.begems.library.resultfilter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.ui.begems.library.LibraryBegemsView;

import io.reactivex.Scheduler;

import java.util.List;

/**
 * Runs a library search (free text or the filter set) and hands the documents to showFiltered.
 */
public class ResultFilterLibraryPresenter extends BasePresenter<LibraryBegemsView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public ResultFilterLibraryPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Strings and lists must be non-null (empty leaves the filter out); a null department means
     * no department filter.
     */
    public void getFilterLibrary(String namaDokumen, String noDokumen, Integer idDepartmen, List<String> idTypeDocument,
                                 List<String> years, List<String> subKategori, List<String> kataKunci, String searchText) {
        // subscribeOn chooses where the query runs, whatever its place in the chain. observeOn
        // moves both callbacks to androidScheduler, where they can update the view.
        disposable.add(
                manager.getListFilterLibarary(namaDokumen, noDokumen, idDepartmen, idTypeDocument, years, subKategori, kataKunci, searchText)
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(
                                data -> {
                                    // The view may have been detached while the query ran; in that
                                    // case the result is dropped.
                                    if (isViewAttached()) {
                                        getView().showFiltered(data);
                                    }
                                },
                                e -> {
                                    if (isViewAttached()) {
                                        getView().showError(e);
                                    }
                                }
                        ));
    }
}
