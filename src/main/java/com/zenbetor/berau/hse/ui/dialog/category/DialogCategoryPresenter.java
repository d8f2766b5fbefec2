/*
 * Loads every category from the repository on processScheduler and delivers the list, or the
 * failure, to the attached view on androidScheduler. The subscription is kept in the inherited
 * disposable container, and both callbacks check isViewAttached, so results that arrive after
 * detachView are dropped.
 */
package com.zenbetor.berau.hse.ui.dialog.category;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.repository.CategoryRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

class DialogCategoryPresenter extends BasePresenter<DialogCategoryView> {
    private CategoryRepository repository;
    private Scheduler androidScheduler, processScheduler;

    DialogCategoryPresenter(CategoryRepository repository, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;

        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll() {
        // findAll runs inside the emitter; an exception it throws becomes onError and thus reaches
        // showError.
        disposable.add(Observable.create(emitter -> {
            try {
                emitter.onNext(repository.findAll());
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).observeOn(androidScheduler).subscribeOn(processScheduler).subscribe(o -> {
            if (isViewAttached()) {
                // The cast is unchecked because Observable.create is untyped here; findAll's
                // result must be a List of DataCategory.
                getView().showDataCategory((List<DataCategory>) o);
            }
        }, throwable -> {
            if (isViewAttached()) {
                getView().showError(throwable);
            }
        }));
    }
}
