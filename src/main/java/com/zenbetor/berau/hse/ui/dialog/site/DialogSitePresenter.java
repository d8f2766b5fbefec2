/*
 * Loads every site from the repository away from the main thread and hands the list to the
 * attached view. getDataAll builds a one-shot Observable whose body runs on the process scheduler,
 * while results and errors are delivered on the Android scheduler. The subscription is added to
 * the inherited disposable container.
 */
package com.zenbetor.berau.hse.ui.dialog.site;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.repository.SiteRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.List;

class DialogSitePresenter extends BasePresenter<DialogSiteView> {

	private SiteRepository repository;
	private Scheduler androidScheduler;
	private Scheduler processScheduler;

	/**
	 * obsScheduler is where results are observed and subsScheduler is where the query runs.
	 */
	DialogSitePresenter (SiteRepository repository, Scheduler obsScheduler, Scheduler subsScheduler) {
		this.repository = repository;
		this.androidScheduler = obsScheduler;
		this.processScheduler = subsScheduler;
	}

	void getDataAll () {
		disposable.add(
				Observable.create((ObservableEmitter<List<DataSite>> emitter) -> {
					try {
						List<DataSite> dataSites = repository.findAll();
						emitter.onNext(dataSites);
					} catch (Exception e) {
						// Any exception from the query goes to onError, which ends up in the
						// view's showError.
						emitter.onError(e);
					}
				}).observeOn(androidScheduler)
						.subscribeOn(processScheduler)
						.subscribe(dataSites -> {
							// The view may have been detached in onDestroy while the query ran; in
							// that case the result is silently dropped.
							if (isViewAttached()) {
								getView().showDataSite(dataSites);
							}
						}, (throwable) -> {
							if (isViewAttached()) {
								getView().showError(throwable);
							}
						}));
	}
}
