/*
 * Loads the filter screen's data from DataManager and pushes each result to the attached view.
 * Every method follows one pattern. It subscribes with work on processScheduler and delivery on
 * androidScheduler, and adds the subscription to the shared disposable container. It then forwards
 * either the data or the error to the view, but only while the view is attached. The calls are
 * independent and may complete in any order.
 */
package com.zenbetor.berau.hse.ui.begems.library.filter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class FilterLibraryPresenter extends BasePresenter<FilterLibraryView> {

    /**
     * Supplied by the activity through the constructor, together with the two schedulers.
     */
    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public FilterLibraryPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getLibraryKategori(){
        disposable.add(
                manager.getBegemsKategori()
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(kategori -> {
                            // Skips delivery when the response arrives after detachView.
                            if(isViewAttached()){
                                getView().showListKategori(kategori);
                            }
                        },e->{
                            if(isViewAttached()){
                                getView().showError(e);
                            }
                        })
        );
    }

    /**
     * The activity calls this once per category, so several of these subscriptions can be live at
     * once, each reporting its own list.
     */
    public void getSubKategoirLibrary(Integer idCategory){
        disposable.add(
                manager.getBegemsSubKategori(idCategory)
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(listSubKategori -> {
                            if(isViewAttached()){
                                getView().showListSubKategori(listSubKategori);
                            }
                        },e->{
                            if(isViewAttached()){
                                getView().showError(e);
                            }
                        })
        );
    }

    public void getDepartemen(){
        disposable.add(
                manager.getBegemsDepeartemen()
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(departemen -> {
                            if(isViewAttached()){
                                getView().showDepartemenBegems(departemen);
                            }
                        },e->{
                            if(isViewAttached()){
                                getView().showError(e);
                            }
                        })
        );
    }

    /**
     * Results go to showJenisDokumen; errors go to the same showError used by every load.
     */
    public void getJenisDokumen(){
        disposable.add(
                manager.getJenisDokumen()
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(jenisDokumen -> {
                            if(isViewAttached()){
                                getView().showJenisDokumen(jenisDokumen);
                            }
                        },e->{
                            if(isViewAttached()){
                                getView().showError(e);
                            }
                        })
        );
    }

    /**
     * Delivers the raw document list; the activity extracts the keywords from each document's
     * detail.
     */
    public void getKataKunci(){
        disposable.add(
                manager.getListFilterDocument()
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(listFilterDocument -> {
                            if(isViewAttached()){
                                getView().showKataKunci(listFilterDocument);
                            }
                        },e->{
                            if(isViewAttached()){
                                getView().showError(e);
                            }
                        })
        );
    }
}
