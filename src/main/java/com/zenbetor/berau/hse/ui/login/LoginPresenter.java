package com.zenbetor.berau.hse.ui.login;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataAuth;

import io.reactivex.Scheduler;
import retrofit2.HttpException;

/**
 * Signs the user in. A refusal from the server (an HTTP error status, e.g. a wrong password) is a
 * failed login; any other error (no network, a bad answer) is reported as an error.
 */
class LoginPresenter extends BasePresenter<LoginView> {

    private DataManager manager;
    private Scheduler androidScheduler, processScheduler;

    LoginPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void login(DataAuth dataAuth) {
        disposable.add(manager.userLogin(dataAuth)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataUser -> {
                    if (isViewAttached()) getView().showLoginSuccess(dataUser);
                }, throwable -> {
                    if (!isViewAttached()) return;
                    if (throwable instanceof HttpException) {
                        getView().showLoginFailed();
                    } else {
                        getView().showError(throwable);
                    }
                }));
    }
}
