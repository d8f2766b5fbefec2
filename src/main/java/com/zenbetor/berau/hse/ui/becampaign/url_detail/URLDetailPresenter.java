/*
 * Loads a campaign's banner, content, comments and related posts through the DataManager, and
 * submits likes and comments, forwarding each outcome to the attached URLDetailView. Every request
 * subscribes on the process scheduler, is observed on the Android scheduler, and adds its
 * subscription to the disposable collection inherited from BasePresenter. Each callback first
 * checks that a view is still attached, so results that arrive after detach are dropped. The six
 * methods are independent and can be called in any order.
 */
package com.zenbetor.berau.hse.ui.becampaign.url_detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;
import io.reactivex.observers.DisposableCompletableObserver;

class URLDetailPresenter extends BasePresenter<URLDetailView> {

  private DataManager manager;
  /**
   * androidScheduler delivers results and errors for view updates, while processScheduler runs the
   * upstream work.
   */
  private Scheduler androidScheduler;
  private Scheduler processScheduler;

  URLDetailPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
    this.manager = manager;
    this.androidScheduler = androidScheduler;
    this.processScheduler = processScheduler;
  }

  void getBannerById(Integer id) {
    // The order of observeOn and subscribeOn does not matter here: subscribeOn moves the
    // subscription to processScheduler wherever it appears, while observeOn affects only the
    // downstream callbacks.
    disposable.add(manager.getCampaignBannerById(id)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(dataBanner -> {
              if (isViewAttached()) getView().showCampaignBanner(dataBanner);
            }
            , throwable -> {
              if (isViewAttached()) getView().showError(throwable);
            }));
  }

  void getContentById(Integer id) {
    String[] embed = {"images"};
    disposable.add(manager.getCampaignContentById(id, embed)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(dataContent -> {
              if (isViewAttached()) getView().showCampaignContent(dataContent);
            }
            , throwable -> {
              if (isViewAttached()) getView().showError(throwable);
            }));
  }

  void getComment(Integer contentId) {
    String[] embed = {"submitBy", "type"};
    disposable.add(manager.getCampaignComment(contentId, embed, "-commentDate")
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(comments -> {
              if (isViewAttached()) getView().showComments(comments);
            }
            , throwable -> {
              if (isViewAttached()) getView().showError(throwable);
            }));
  }

  void getRelatedContent(Integer employeeId) {
    String[] embed = {"images"};
    disposable.add(manager.getRelatedContent(employeeId, embed, null)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(dataContent -> {
              if (isViewAttached()) getView().showRelatedContent(dataContent);
            }
            , throwable -> {
              if (isViewAttached()) getView().showError(throwable);
            }));
  }

  /**
   * The Completable carries no value, so only success or failure reaches the view; isLiked is
   * passed to the data layer unchanged.
   */
  void isLikeContent(Integer contentId, Integer employeeId, Boolean isLiked) {
    disposable.add(manager.isLikeContent(contentId, employeeId, isLiked)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribeWith(new DisposableCompletableObserver() {
          @Override
          public void onComplete() {
            if (isViewAttached()) getView().successLikeOrDislike();
          }

          @Override
          public void onError(Throwable throwable) {
            if (isViewAttached()) getView().failedLikeOrDislike(throwable);
          }
        }));
  }

  /**
   * Follows the same Completable pattern as isLikeContent: the view learns only whether the
   * comment was stored, and nothing here reloads the comment list.
   */
  void addCommentContent(Integer contentId, Integer employeeId, String commentDesc) {
    disposable.add(manager.addCommentContent(contentId, employeeId, commentDesc)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribeWith(new DisposableCompletableObserver() {
          @Override
          public void onComplete() {
            if (isViewAttached()) getView().successAddComment();
          }

          @Override
          public void onError(Throwable throwable) {
            if (isViewAttached()) getView().failedAddComment(throwable);
          }
        }));
  }

}
