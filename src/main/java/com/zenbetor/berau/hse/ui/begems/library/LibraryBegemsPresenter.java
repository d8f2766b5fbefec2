/*
 * Runs the library's three data queries through DataManager: history, the list by sub-category
 * ids, and detail by id. Each query runs on the process scheduler and delivers on the Android
 * scheduler. It goes to the matching LibraryBegemsView callback, or to showError on failure, but
 * only while a view is attached. Every subscription is added to the inherited disposable
 * container. attachView must come before a call for its results to be shown.
 */
package com.zenbetor.berau.hse.ui.begems.library;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;

import io.reactivex.Scheduler;

import java.util.List;

public class LibraryBegemsPresenter extends BasePresenter<LibraryBegemsView> {

    /**
     * These are supplied by the caller and kept for the presenter's lifetime.
     */
    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;
    public LibraryBegemsPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Delivers the library item's history to showHistoryList.
     */
    public void getHistoryBegems(Integer idLibrary){
        // Adding the subscription to the inherited container keeps it reachable, so it can be
        // disposed together with the others.
        disposable.add(
                manager.getHistoryDocument(idLibrary)
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(
                                data -> {
                                    // The attached check drops a result that arrives after
                                    // detachView, instead of calling into a destroyed screen.
                                    if (isViewAttached()) {
                                        getView().showHistoryList(data);
                                    }
                                },
                                e -> {
                                    if (isViewAttached()) {
                                        getView().showError(e);
                                    }
                                }

                        ));
    }
    /**
     * Accepts several sub-category ids; an empty list is passed on to the data layer as is.
     */
    public void getListLibrary(List<Integer> idSubCategory) {
        disposable.add(
                manager.getLibraryDocument(idSubCategory)
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(
                                data -> {
                                    if (isViewAttached()) {
                                        getView().showList(data);
                                    }
                                },
                                e -> {
                                    if (isViewAttached()) {
                                        getView().showError(e);
                                    }
                                }

                        ));


    }
    /**
     * Delivers a single document to showDetail; failures go to the same showError used by the
     * other two queries.
     */
    public void getDetailLibrary(Integer idLibrary) {
        disposable.add(
                manager.getDetailLibrary(idLibrary)
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(
                                data -> {
                                    if (isViewAttached()) {
                                        getView().showDetail(data);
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
