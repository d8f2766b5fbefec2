/*
 * Loads course lists, course categories and enrollment state for an AllCourseView, and enrolls a
 * user in a course. Each public method starts one independent request on the data manager. The
 * request runs on processScheduler and its callbacks run on androidScheduler. Each subscription is
 * kept in the inherited disposable container. Results reach the view only while it is attached and
 * are otherwise dropped. Every method sends its errors to the same showError callback, so that
 * call alone does not tell the view which request failed.
 */
package com.zenbetor.berau.hse.ui.allcourse.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.allcourse.view.AllCourseView;

import io.reactivex.Scheduler;

public class AllCoursePresenter extends BasePresenter<AllCourseView> {

    /**
     * Source of every request. The presenter keeps none of the returned data, so each call goes
     * back to it.
     */
    private SintesisApi dataManager;
    /**
     * Scheduler that runs the success and error callbacks, set through observeOn.
     */
    private Scheduler androidScheduler;
    /**
     * Scheduler the request subscribes on. subscribeOn applies upstream whatever its place after
     * observeOn.
     */
    private Scheduler processScheduler;

    public AllCoursePresenter(SintesisApi dataManager,
                              Scheduler androidScheduler,
                              Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Results go to onSuccessAllCourse, the same callback the three filtered searches below use.
     * If several of these requests overlap, the view shows whichever response arrives last.
     */
    public void getAllCourse(int userId) {

        disposable.add(dataManager.getAllCourse("no-cache", userId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(allcourse -> {
                    if (isViewAttached()) {
                        getView().onSuccessAllCourse(allcourse);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));

    }

    /**
     * Unlike the course queries, this request takes neither "no-cache" nor a user id, and its
     * result goes to a separate callback, onSuccessGetCategory.
     */
    public void getCategoriesCourse() {

        disposable.add(dataManager.getCategoriesCourse()
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(allcourse -> {
                    if (isViewAttached()) {
                        getView().onSuccessGetCategory(allcourse);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    /**
     * For example, getCourseByCategory(3, 7) asks for category 3 for user 7 and shows the list
     * through onSuccessAllCourse.
     */
    public void getCourseByCategory(int categoryId, int userId) {

        disposable.add(dataManager.getCourseByCategory("no-cache", categoryId, userId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(allcourse -> {
                    if (isViewAttached()) {
                        getView().onSuccessAllCourse(allcourse);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    public void getCourseByKeyword(String keyword, int userId) {

        disposable.add(dataManager.getCourseByKeyword("no-cache", keyword, userId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(allcourse -> {
                    if (isViewAttached()) {
                        getView().onSuccessAllCourse(allcourse);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    /**
     * Applies the category and keyword filters in one request. The keyword string is passed
     * through as given, without trimming or checks.
     */
    public void getCourseByCateKey(int categoryId, String keyword, int userId) {

        disposable.add(dataManager.getCourseByCateKey("no-cache", categoryId, keyword, userId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(allcourse -> {
                    if (isViewAttached()) {
                        getView().onSuccessAllCourse(allcourse);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    /**
     * Only queries whether the user is enrolled and reports it through onSuccessCheckEnroll.
     * setEnrollCourse is the call that sends an enrollment.
     */
    public void checkEnrollCourse(int courseId, int userId) {

        disposable.add(dataManager.getCheckEnrollCourseByUser(courseId, userId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(allcourse -> {
                    if (isViewAttached()) {
                        getView().onSuccessCheckEnroll(allcourse);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    /**
     * pass is forwarded as given alongside the ids. The response goes to onSuccessSetEnroll and a
     * failure goes to showError.
     */
    public void setEnrollCourse(int courseId, int userId, String pass) {

        disposable.add(dataManager.setEnrollCourse(courseId, userId, pass)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(allcourse -> {
                    if (isViewAttached()) {
                        getView().onSuccessSetEnroll(allcourse);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
