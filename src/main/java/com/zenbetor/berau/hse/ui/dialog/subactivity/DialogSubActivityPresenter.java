/*
 * Loads the sub-activities for one activity id from the repository away from the main thread and
 * passes them to the attached view. getDataAll builds a one-shot Observable whose query runs on
 * the process scheduler, while results and errors are delivered on the Android scheduler. The
 * subscription is kept in the inherited disposable container.
 */
package com.zenbetor.berau.hse.ui.dialog.subactivity;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.oak.DataSubActivity;
import com.zenbetor.berau.hse.data.repository.SubActivityRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.List;

class DialogSubActivityPresenter extends BasePresenter<DialogSubActivityView> {

	private SubActivityRepository repository;
	private Scheduler androidScheduler;
	private Scheduler processScheduler;

	/**
	 * obsScheduler is where results are observed and subsScheduler is where the repository query
	 * runs.
	 */
	DialogSubActivityPresenter(SubActivityRepository repository, Scheduler obsScheduler, Scheduler subsScheduler) {
		this.repository = repository;
		this.androidScheduler = obsScheduler;
		this.processScheduler = subsScheduler;
	}

	void getDataAll(int idActivity) {
		disposable.add(
				Observable.create((ObservableEmitter<List<DataSubActivity>> emitter) -> {
					try {
						List<DataSubActivity> list = repository.findAll(idActivity);
						emitter.onNext(list);
					} catch (Exception e) {
						// A failing query is routed to onError and from there to the view's
						// showError.
						emitter.onError(e);
					}
				}).observeOn(androidScheduler)
						.subscribeOn(processScheduler)
						.subscribe(dataSubActivities -> {
							// If the view was detached while the query ran, the result is silently
							// discarded.
							if (isViewAttached()) {
								getView().showDataSubActivity(dataSubActivities);
							}
						}, (throwable) -> {
							if (isViewAttached()) {
								getView().showError(throwable);
							}
						}));
	}
}
