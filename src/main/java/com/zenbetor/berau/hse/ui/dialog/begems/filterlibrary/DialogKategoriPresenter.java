/*
 * Loads either the document library or the department list through DataManager and passes the
 * result to the attached DialogFilterLibraryView. Each call does its work on the process scheduler
 * and delivers on the Android scheduler. It checks that the view is still attached before calling
 * it, and keeps its subscription in the inherited disposable collection. attachView must be called
 * first for results to reach a screen.
 */
package com.zenbetor.berau.hse.ui.dialog.begems.filterlibrary;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class DialogKategoriPresenter extends BasePresenter<DialogFilterLibraryView> {
    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public DialogKategoriPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getLibrary() {
        // subscribeOn runs the request on the process scheduler wherever it sits in the chain, and
        // observeOn moves the list or error onto the Android scheduler so the view can be updated.
        Disposable disposable = manager.getFilterLibrary()
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe((list) -> {
                    // Success and error are both dropped once the view has detached, for example
                    // after the activity's onDestroy.
                    if (isViewAttached()) {
                        getView().showDocumentLibrary(list);
                    }
                }, (error) -> {
                    if (isViewAttached()) {
                        getView().showError(error);
                    }
                });
        this.disposable.add(disposable);
    }

    public void getDepartemen() {
        Disposable disposable = manager.getBegemsDepeartemen()
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe((list) -> {
                    if (isViewAttached()) {
                        getView().showDepartemenBegems(list);
                    }
                }, (error) -> {
                    if (isViewAttached()) {
                        getView().showError(error);
                    }
                });
        this.disposable.add(disposable);
    }
}
