/*
 * Sends a login request with a username, password and token through SintesisApi and hands the
 * response or the error to an attached LoginSintesisView. The API call is subscribed on
 * processScheduler and its result is observed on androidScheduler.
 */
package com.zenbetor.berau.hse.ui.loginsintesis;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;

import io.reactivex.Scheduler;

public class LoginSintesisPresenter extends BasePresenter<LoginSintesisView> {
  private SintesisApi dataManager;
  private Scheduler androidScheduler;
  private Scheduler processScheduler;

  public LoginSintesisPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
    this.dataManager = dataManager;
    this.androidScheduler = androidScheduler;
    this.processScheduler = processScheduler;
  }

  public void senToken(String username, String password, String token){
    // The subscription is kept in the inherited disposable. Each callback checks isViewAttached
    // first because the response can arrive after the view has detached, and then nothing is
    // delivered.
    disposable.add(dataManager.loginSintesis(username, password, token)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(sintesis ->{
              if(isViewAttached()){
                getView().onSuccessGetUserSintesis(sintesis);
              }
            }, e->{
              if(isViewAttached()){
                getView().showError(e);
              }
            }));
  }
}
